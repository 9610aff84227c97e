/*
 * Resumption object for WidgetUpdater.refreshWidget, re-entered with null arguments, false and
 * itself once the result is stored and the sign bit of label is set.
 */
package app.calendarwidget;

import nc.ContinuationImpl;

public final class RefreshContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final WidgetUpdater owner;
    public Object first;
    public Object second;
    public Object third;
    public Object fourth;
    public Object fifth;
    /**
     * A flag kept alongside the five untyped slots; the re-entry call below always passes false,
     * not this field.
     */
    public boolean force;

    public RefreshContinuation(WidgetUpdater owner, ContinuationImpl completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.owner.refreshWidget(null, null, false, this);
    }
}
