/*
 * Resumes a suspended buildItems call on flow: the resume value goes into result, label gets its
 * resume flag and buildItems is re-entered with this object.
 */
package app.debugmenu;

import java.util.Set;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import app.sync2.EventCollector;

// Continuation for a suspended EventCollector.buildItems call.
public final class FlowCollectContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    /**
     * keys, store and source are not set in this class.
     */
    public Set keys;
    public NotificationsViewModel store;
    public EventCollector source;
    public final EventCollector flow;

    public FlowCollectContinuation(EventCollector flow, Continuation continuation) {
        super(continuation);
        this.flow = flow;
    }

    @Override
    public final Object invokeSuspend(Object input) {
        this.result = input;
        this.label |= Integer.MIN_VALUE;
        return this.flow.buildItems(null, this);
    }
}
