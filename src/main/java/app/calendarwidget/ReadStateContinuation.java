/*
 * Resumption object for CalendarWidgetProvider.cancelWorkIfNoWidgets: each resume stores the
 * result, sets the sign bit of label and returns whatever that method returns when re-entered with
 * a null argument and this object.
 */
package app.calendarwidget;

import android.content.Context;

import nc.ContinuationImpl;

public final class ReadStateContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final CalendarWidgetProvider owner;
    public Context context;

    public ReadStateContinuation(CalendarWidgetProvider owner, ContinuationImpl completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.owner.cancelWorkIfNoWidgets(null, this);
    }
}
