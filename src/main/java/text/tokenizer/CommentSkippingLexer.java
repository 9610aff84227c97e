package text.tokenizer;

import app.io.CharReader;
import app.text.StringUtils;
import app.unsigned.Pair;

public final class CommentSkippingLexer extends BaseLexer {

    public CommentSkippingLexer(CharReader callback, char[] buffer) {
        super(callback, buffer);
    }

    @Override
    public final boolean canConsumeValue() {
        ensureBuffered();
        int next = skipWhitespace();
        return next < buffer.size && next != -1 && LexerErrors.isValueStart(buffer.chars[next]);
    }

    @Override
    public final byte consumeNextToken() {
        ensureBuffered();
        int next = skipWhitespace();
        if (next >= buffer.size || next == -1) {
            // 10 is returned when no char remains, and nothing is consumed.
            return 10;
        }
        char c = buffer.chars[next];
        position = next + 1;
        return Chars.tokenClass(c);
    }

    @Override
    public final void consumeExpected(char c) {
        ensureBuffered();
        int next = skipWhitespace();
        if (next >= buffer.size || next == -1) {
            // At end of input, position becomes -1 before the expected char is reported missing.
            position = -1;
            failExpectedToken(c);
            throw null;
        }
        char actual = buffer.chars[next];
        // Position moves past the char even on a mismatch, before the failure is raised.
        position = next + 1;
        if (actual != c) {
            failExpectedToken(c);
            throw null;
        }
    }

    // Skips whitespace and comments, refilling the buffer as needed; returns the next position or -1.
    @Override
    public final int skipWhitespace() {
        Pair result;
        int i = position;
        while (true) {
            i = prefetch(i);
            if (i == -1) {
                break;
            }
            CharBuffer2 charBuffer2 = this.buffer;
            char[] cArr = charBuffer2.chars;
            char c = cArr[i];
            if (c == ' ' || c == '\n' || c == '\r' || c == '\t') {
                i++;
                continue;
            }
            // Stop at any other char, and also at a '/' that is the last char currently buffered.
            if (c != '/' || i + 1 >= charBuffer2.size) {
                break;
            }
            int i2 = i + 2;
            if (cArr[i + 1] == '*') {
                boolean retried = false;
                while (true) {
                    if (i != -1) {
                        int end = StringUtils.indexOfString(charBuffer2, "*/", i2, false, 4);
                        if (end != -1) {
                            result = new Pair(end + 2, Boolean.TRUE);
                            break;
                        }
                        int size = charBuffer2.size;
                        i2 = size - 1;
                        // If the buffer does not end in '*', refill and search again from the
                        // index prefetch returns.
                        if (charBuffer2.chars[i2] != '*') {
                            i2 = prefetch(size);
                            i = i2;
                            continue;
                        }
                        // A trailing '*' may start a closer split across refills, so position
                        // moves onto it and the buffer is refilled. The search restarts at 0 only
                        // when that leaves position 0 with data; otherwise -1 leads to the EOF
                        // failure.
                        if (size - i2 <= threshold) {
                            position = i2;
                            ensureBuffered();
                            if (position == 0 && charBuffer2.size != 0) {
                                i2 = 0;
                            } else {
                                i2 = -1;
                            }
                        }
                        if (!retried) {
                            retried = true;
                            i = i2;
                            continue;
                        }
                    }
                    position = charBuffer2.size;
                    LexerErrors.fail(this, "Expected end of the block comment: \"*/\", but had EOF instead", 0, null, 6);
                    throw null;
                }
            } else if (cArr[i + 1] == '/') {
                int i3 = i2;
                result = new Pair(-1, Boolean.TRUE);
                while (i != -1) {
                    // A line comment ends just after its newline; if input runs out first, the
                    // index stays -1.
                    int newline = StringUtils.indexOfChar(charBuffer2, '\n', i3, false, 4);
                    if (newline == -1) {
                        i = prefetch(charBuffer2.size);
                        i3 = i;
                        continue;
                    }
                    result = new Pair(newline + 1, Boolean.TRUE);
                    break;
                }
            } else {
                result = new Pair(i, Boolean.FALSE);
            }
            i = ((Number) result.first).intValue();
            if (!((Boolean) result.second).booleanValue()) {
                break;
            }
        }
        position = i;
        return i;
    }

    @Override
    public final byte peekNextToken() {
        ensureBuffered();
        int next = skipWhitespace();
        if (next >= buffer.size || next == -1) {
            return 10;
        }
        // Position stops on the char, so the next consume reads it again.
        position = next;
        return Chars.tokenClass(buffer.chars[next]);
    }
}
