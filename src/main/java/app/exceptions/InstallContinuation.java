/*
 * Continuation for a suspended AppSeekBar.install call. On resume it saves the result, sets the
 * sign bit of label and calls install again with null arguments, then returns Unit whatever
 * install did.
 */
package app.exceptions;

import kotlin.Unit;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class InstallContinuation extends ContinuationImpl {
    public Object result;
    public int label;

    public InstallContinuation(Continuation continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        AppSeekBar.install(null, null, null, this);
        return Unit.INSTANCE;
    }
}
