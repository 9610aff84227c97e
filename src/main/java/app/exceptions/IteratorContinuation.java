/*
 * Continuation for AppSeekBar.processResponse that holds the response and iterator while
 * suspended. On resume it stores the result, sets the sign bit of label and re-enters
 * processResponse with null arguments, returning what that call yields.
 */
package app.exceptions;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;
import java.util.Iterator;
import response.ClientResponse;

public final class IteratorContinuation extends ContinuationImpl {
    public ClientResponse response;
    public Iterator iterator;
    public Object result;
    public int label;

    public IteratorContinuation(Continuation continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return AppSeekBar.processResponse(null, null, this);
    }
}
