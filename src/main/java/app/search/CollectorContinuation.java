/*
 * Carries a BouncerFlowCollector's suspended emit state: the step label and the value it is
 * resumed with.
 */
package app.search;

import app.bouncer.flow.BouncerFlowCollector;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class CollectorContinuation extends ContinuationImpl {

    public int label;

    public final BouncerFlowCollector collector;

    public Object result;

    public CollectorContinuation(BouncerFlowCollector bouncerFlowCollector, Continuation continuation) {
        super(continuation);
        this.collector = bouncerFlowCollector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the top bit of label without touching the other bits, then re-enters emit with a
        // null value and this object.
        this.label |= Integer.MIN_VALUE;
        return this.collector.emit(null, this);
    }
}
