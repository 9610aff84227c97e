/*
 * Holds FlowEmitter.emit's suspended state: the emitter and the last resumed value. Resuming it
 * stores that value, flags resultState and calls emit again with this continuation.
 */
package app.flow.collect;

import continuation.Continuation;

import coroutines.ContinuationImpl;

public final class EmitContinuationD extends ContinuationImpl {
    public final FlowEmitter emitter;
    public Object result;
    public int resultState;

    public EmitContinuationD(FlowEmitter emitter, Continuation continuation) {
        super(continuation);
        this.emitter = emitter;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Only the sign bit is set; whatever lower bits resultState holds stay unchanged.
        this.resultState |= Integer.MIN_VALUE;
        return this.emitter.emit(null, this);
    }
}
