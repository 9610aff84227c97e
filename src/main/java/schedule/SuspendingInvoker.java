/*
 * Serves as the resumption frame for ScheduleLoader.loadSchedule. On resume it stores the incoming
 * value in output, sets the top bit of label and calls loadSchedule again with a null argument and
 * this frame.
 */
package schedule;

import continuation.ContinuationImpl;

import core.Result;

import intrinsics.CoroutineSingletons;

public final class SuspendingInvoker extends ContinuationImpl {
    public final ScheduleLoader loader;

    public ScheduleLoader callee;

    public Object argument;

    public Object output;

    public int label;

    public SuspendingInvoker(ScheduleLoader scheduleLoader, ContinuationImpl continuationImpl) {
        super(continuationImpl);
        this.loader = scheduleLoader;
    }

    @Override // continuation.ContinuationImpl
    public final Object invokeSuspend(Object obj) {
        this.output = obj;
        this.label |= Integer.MIN_VALUE;
        Object obj2 = this.loader.loadSchedule(null, this);
        // A COROUTINE_SUSPENDED marker is returned unchanged so that the caller keeps waiting; any
        // other value is wrapped in a Result.
        return obj2 == CoroutineSingletons.COROUTINE_SUSPENDED ? obj2 : new Result(obj2);
    }
}
