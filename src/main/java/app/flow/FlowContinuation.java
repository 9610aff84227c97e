/*
 * Holds a FlowTask's suspended state between resumptions: the step label, a saved runner and the
 * last resumed value.
 */
package app.flow;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class FlowContinuation extends ContinuationImpl {

    public int label;

    public final FlowTask runner;

    public FlowTask savedRunner;

    public Object result;

    public FlowContinuation(FlowTask flowTask, Continuation continuation) {
        super(continuation);
        this.runner = flowTask;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the top bit of label, keeping its lower bits, then re-enters execute with this same
        // object.
        this.label |= Integer.MIN_VALUE;
        return this.runner.execute(this);
    }
}
