/*
 * Continuation for CalendarLayersRepository.refreshLayers: on resumption it stores the result and
 * re-enters refreshLayers, handing over itself with label and result.
 */
package coroutine;

import internal.ContinuationImpl;

public final class StepBContinuation extends ContinuationImpl {
    public final CalendarLayersRepository owner;
    public int label;
    public Object result;
    public CalendarLayersRepository machine;


    public StepBContinuation(CalendarLayersRepository owner, ContinuationImpl continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Setting only the sign bit marks the resumption while the lower bits of label, which hold
        // the step, stay unchanged.
        this.label |= Integer.MIN_VALUE;
        return this.owner.refreshLayers(this);
    }
}
