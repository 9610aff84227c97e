/*
 * Resumption object for WidgetUpdater.updateWidgetsFor: on each resume it records the result, sets
 * the sign bit of label and re-enters that method with null arguments, passing itself as the
 * continuation.
 */
package app.calendarwidget;

import android.content.Context;

import calendar.dto.CalendarWidgetState;

import java.util.Iterator;

import nc.ContinuationImpl;

import q2.g_2;

public final class LoadStateContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final WidgetUpdater owner;
    public Context context;
    public CalendarWidgetState state;
    public g_2 store;
    public Iterator iterator;

    public LoadStateContinuation(WidgetUpdater owner, ContinuationImpl completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The sign bit is set on every resume; the other bits of label keep whatever step value
        // they held.
        this.label |= Integer.MIN_VALUE;
        return this.owner.updateWidgetsFor(null, null, null, this);
    }
}
