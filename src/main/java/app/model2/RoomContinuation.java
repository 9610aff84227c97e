/*
 * Resumes a suspended WidgetsCache.clear call. invokeSuspend stores the awaited outcome and calls
 * clear again on owner, passing itself as the only argument and returning its value as is.
 */
package app.model2;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import kotlin.jvm.internal.IntCompanionObject;

import locking.CacheLock;

/**
 * Auto-generated continuation for WidgetsCache.clear.
 */
public final class RoomContinuation extends ContinuationImpl {
    public WidgetsCache cache;
    public CacheLock lock;
    public Object result;
    public final WidgetsCache owner;
    public int label;

    /**
     * completion is the continuation of clear's caller; owner is the cache whose clear is called
     * again.
     */
    public RoomContinuation(WidgetsCache owner, ContinuationImpl completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public Object invokeSuspend(Object $result) {
        this.result = $result;
        // Setting the sign bit of label marks the call as a resumption rather than a new one.
        label |= IntCompanionObject.MIN_VALUE;
        // A repeated suspension marker or the final value is returned without wrapping.
        return owner.clear(this);
    }
}
