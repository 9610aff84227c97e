/*
 * Resumption object for ModelFilterCollector.emit: each resume keeps the result in value, sets the
 * sign bit of label and re-enters emit with a null argument and itself.
 */
package app.coroutines;

import app.bouncer.filter.ModelFilterCollector;

import lc.Continuation;

import nc.ContinuationImpl;

public final class EmitContinuation extends ContinuationImpl {
    public Object value;

    public final ModelFilterCollector emitter;
    public int label;

    public EmitContinuation(ModelFilterCollector emitter, Continuation completion) {
        super(completion);
        this.emitter = emitter;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.value = result;
        this.label |= Integer.MIN_VALUE;
        return this.emitter.emit(null, this);
    }
}
