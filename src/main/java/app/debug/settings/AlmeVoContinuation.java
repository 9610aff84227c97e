/*
 * Holds the resume state of the collector's emit. invokeSuspend records the resumed value and
 * calls emit again with this frame and a null value.
 */
package app.debug.settings;

import lc.Continuation;

import nc.ContinuationImpl;

/**
 * Resume frame for the emit of the almevo collector.
 */
public final class AlmeVoContinuation extends ContinuationImpl {

    public Object result;
    public int label;
    public final com.yandex.passport.internal.ui.sloth.almevo.k this$0;

    public AlmeVoContinuation(com.yandex.passport.internal.ui.sloth.almevo.k collector, Continuation continuation) {
        super(continuation);
        this.this$0 = collector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Only the top bit is set; the lower bits of label stay as they were.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.emit(null, this);
    }
}
