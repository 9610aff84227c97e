/*
 * Keeps the state of EmitCollector.emit across a suspension. Each resume saves the incoming value
 * to result, ORs Integer.MIN_VALUE into label and re-enters emit with null and this frame.
 */
package app.debug.settings;

import app.flow.collect.EmitCollector;

import lc.Continuation;

import nc.ContinuationImpl;

public final class SessionCollectContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final EmitCollector this$0;

    public SessionCollectContinuation(EmitCollector emitCollector, Continuation continuation) {
        super(continuation);
        this.this$0 = emitCollector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.emit(null, this);
    }
}
