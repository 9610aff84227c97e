/*
 * Wraps another parser and, when stream keys are given, returns a copy of its parsed result
 * limited to those keys.
 */
package download.model;

import android.net.Uri;

import java.io.IOException;
import java.io.InputStream;
import java.util.List;
import java.util.concurrent.ExecutionException;

import com.google.android.exoplayer2.upstream.ParsingLoadable.Parser;

/**
 * A {@link Parser} that allows selective parsing of streams in a {@link Copyable}.
 */
public final class StreamKeyFilteringParser implements Parser {

    public final Parser parser;
    public final List streamKeys;

    public StreamKeyFilteringParser(Parser parser, List streamKeys) {
        this.parser = parser;
        this.streamKeys = streamKeys;
    }

    @Override
    public Object parse(Uri uri, InputStream inputStream) throws IOException {
        Copyable parsed = (Copyable) parser.parse(uri, inputStream);
        // The delegate's result must implement Copyable or the cast above throws; with null or
        // empty keys it is returned unchanged.
        return (streamKeys == null || streamKeys.isEmpty()) ? parsed : (Copyable) parsed.copy(streamKeys);
    }
}
