/*
 * Resumption object for CalendarWidgetWorker.doWork: each resume stores the result, sets the sign
 * bit of label and returns what doWork returns when re-entered with this object.
 */
package app.calendarwidget;

import nc.ContinuationImpl;

import ru.yandex.team.app.clean.features.widgets.calendar.ui.CalendarWidgetWorker;

public final class WorkerContinuation extends ContinuationImpl {
    public Object result;
    public int label;

    public final CalendarWidgetWorker worker;

    public WorkerContinuation(CalendarWidgetWorker worker, ContinuationImpl completion) {
        super(completion);
        this.worker = worker;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.worker.doWork(this);
    }
}
