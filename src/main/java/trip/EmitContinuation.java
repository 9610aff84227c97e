/*
 * Continuation for DocumentListMapper.emit: on resumption it records the result, marks label's
 * sign bit and re-enters emit with a null first argument and itself.
 */
package trip;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class EmitContinuation extends ContinuationImpl {
    public final DocumentListMapper owner;
    public int label;
    public Object result;


    public EmitContinuation(DocumentListMapper owner, Continuation continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // ORing with Integer.MIN_VALUE sets just the sign bit and leaves the step bits of label as
        // they were.
        this.label |= Integer.MIN_VALUE;
        return this.owner.emit(null, this);
    }
}
