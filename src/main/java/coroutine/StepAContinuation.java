/*
 * Continuation for CalendarLayersRepository.loadLayers: on resumption it records the result and
 * calls loadLayers again, passing itself so label and result are there to read.
 */
package coroutine;

import internal.ContinuationImpl;

public final class StepAContinuation extends ContinuationImpl {
    public final CalendarLayersRepository owner;
    public int label;
    public Object result;
    public CalendarLayersRepository machine;


    public StepAContinuation(CalendarLayersRepository owner, ContinuationImpl continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // ORing in Integer.MIN_VALUE sets only the sign bit, so the lower bits holding the current
        // step stay intact.
        this.label |= Integer.MIN_VALUE;
        return this.owner.loadLayers(this);
    }
}
