/*
 * Resumes a suspended WidgetsCache.remove call. invokeSuspend stores the awaited outcome and calls
 * remove on owner again with a null placeholder and itself as the continuation, returning what
 * remove returns.
 */
package app.model2;

import java.util.List;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import kotlin.jvm.internal.IntCompanionObject;

import locking.CacheLock;

/**
 * Auto-generated continuation for WidgetsCache.remove.
 */
public final class RoomListContinuation extends ContinuationImpl {
    public WidgetsCache cache;
    public List items;
    public CacheLock lock;
    public Object result;
    public final WidgetsCache owner;
    public int label;

    /**
     * completion is the continuation of remove's caller; owner is the cache whose remove is called
     * again.
     */
    public RoomListContinuation(WidgetsCache owner, ContinuationImpl completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public Object invokeSuspend(Object $result) {
        this.result = $result;
        // Setting the sign bit on label marks this call as a resumption of remove.
        label |= IntCompanionObject.MIN_VALUE;
        // The value is not boxed, so the suspension marker and the final result both go straight
        // back to the resumer.
        return owner.remove(null, this);
    }
}
