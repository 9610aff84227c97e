/*
 * Resumes a suspended WidgetsCache.saveAll call. invokeSuspend stores the awaited outcome and
 * calls saveAll on owner again with a null placeholder and itself as the continuation, returning
 * what saveAll returns.
 */
package app.model2;

import java.util.Map;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import kotlin.jvm.internal.IntCompanionObject;

import locking.CacheLock;

/**
 * Auto-generated continuation for WidgetsCache.saveAll.
 */
public final class TagMapContinuation extends ContinuationImpl {
    public WidgetsCache cache;
    public Map entries;
    public CacheLock lock;
    public Object result;
    public final WidgetsCache owner;
    public int label;

    /**
     * completion is the continuation of saveAll's caller; owner is the cache whose saveAll is
     * called again.
     */
    public TagMapContinuation(WidgetsCache owner, ContinuationImpl completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public Object invokeSuspend(Object $result) {
        this.result = $result;
        // Setting the sign bit of label flags the call as a resumption.
        label |= IntCompanionObject.MIN_VALUE;
        // The value passes through unwrapped, including a repeated suspension marker.
        return owner.saveAll(null, this);
    }
}
