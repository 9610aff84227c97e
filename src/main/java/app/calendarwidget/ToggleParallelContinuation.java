/*
 * Resumption object for CalendarWidgetToogleParallelEventAction.execute: each resume stores the
 * result, sets the sign bit of label and re-enters execute with three null arguments and this
 * object, returning what execute returns.
 */
package app.calendarwidget;

import android.content.Context;

import nc.ContinuationImpl;

import q2.g_2;

import ru.yandex.team.app.clean.features.widgets.calendar.ui.CalendarWidgetToogleParallelEventAction;

public final class ToggleParallelContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final CalendarWidgetToogleParallelEventAction action;
    /**
     * context and store are typed slots kept on this object; nothing in this class reads or writes
     * them.
     */
    public Context context;
    public g_2 store;

    public ToggleParallelContinuation(CalendarWidgetToogleParallelEventAction action, ContinuationImpl completion) {
        super(completion);
        this.action = action;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.action.execute(null, null, null, this);
    }
}
