/*
 * Resumption object for CalendarWidgetProvider.provideGlance, which it re-enters with null
 * arguments and itself after storing the result and setting the sign bit of label.
 */
package app.calendarwidget;

import mc.CoroutineSingletons;

import nc.ContinuationImpl;

public final class ObserveContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final CalendarWidgetProvider owner;

    public ObserveContinuation(CalendarWidgetProvider owner, ContinuationImpl completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        // The return value of provideGlance is dropped; invokeSuspend always reports
        // COROUTINE_SUSPENDED to its caller.
        this.owner.provideGlance(null, null, this);
        return CoroutineSingletons.COROUTINE_SUSPENDED;
    }
}
