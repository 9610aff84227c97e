/*
 * Continuation for CalendarLayersApi.fetchLayers: on resumption it stores the result, flags label
 * and calls fetchLayers again with itself.
 */
package coroutine;

import internal.ContinuationImpl;

public final class StepEContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final CalendarLayersApi owner;


    public StepEContinuation(CalendarLayersApi layersApi, ContinuationImpl continuation) {
        super(continuation);
        this.owner = layersApi;
    }

    @Override
    public final Object invokeSuspend(Object object) {
        this.result = object;
        // Only the sign bit is set, so the step number kept in label's lower bits survives.
        this.label |= Integer.MIN_VALUE;
        return this.owner.fetchLayers(this);
    }
}
