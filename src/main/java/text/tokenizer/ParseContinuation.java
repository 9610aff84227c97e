/*
 * Continuation that resumes ParserState.readObject. invokeSuspend records the value it was resumed
 * with, then re-enters readObject, passing itself along with a null argument.
 */
package text.tokenizer;

import app.coroutines.Continuation;
import app.coroutines.ContinuationImpl;
import app.unsigned.Result2;
import java.util.LinkedHashMap;

public final class ParseContinuation extends ContinuationImpl {

    public final ParserState parser;

    public LinkedHashMap cache;
    public String key;
    public Result2 state;
    public ParserState owner;
    public int label;

    public Object result;

    public ParseContinuation(ParserState parser, Continuation continuation) {
        super(continuation);
        this.parser = parser;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        result = obj;
        // Sets the sign bit of label before re-entering readObject.
        label |= Integer.MIN_VALUE;
        return ParserState.readObject(parser, null, this);
    }
}
