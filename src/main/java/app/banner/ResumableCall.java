/*
 * Continuation frame for EventCollector.syncPending that holds the flow, current state, label and
 * result across a suspension, and on resume calls syncPending again with itself.
 */
package app.banner;

import app.continuations.ContinuationImpl;

import app.coroutines.Continuation;

import app.sync2.EventCollector;

import tray.domain.TrayDomain;

public final class ResumableCall extends ContinuationImpl {
    public EventCollector flow;
    public TrayDomain currentState;
    public int label;
    public Object result;

    public final EventCollector function;

    public ResumableCall(EventCollector eventCollector, Continuation continuation) {
        super(continuation);
        this.function = eventCollector;
    }
    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // ORing Integer.MIN_VALUE sets only the sign bit, so the low bits of label stay intact.
        this.label |= Integer.MIN_VALUE;
        return this.function.syncPending(null, this);
    }
}
