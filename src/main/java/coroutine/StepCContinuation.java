/*
 * Continuation for CalendarLayersRepository.syncLayers: on resumption it keeps the result and
 * re-enters syncLayers, passing itself so its label and result travel along.
 */
package coroutine;

import internal.ContinuationImpl;

public final class StepCContinuation extends ContinuationImpl {
    public final CalendarLayersRepository owner;
    public int label;
    public Object result;
    public CalendarLayersRepository machine;


    public StepCContinuation(CalendarLayersRepository owner, ContinuationImpl continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Integer.MIN_VALUE is the sign bit alone, so this OR flags the resumption without
        // disturbing the step held in the lower bits.
        this.label |= Integer.MIN_VALUE;
        return this.owner.syncLayers(this);
    }
}
