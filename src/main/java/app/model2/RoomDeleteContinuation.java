/*
 * Resumes a suspended WidgetsCache.loadAll call. invokeSuspend records the awaited outcome, then
 * calls loadAll on owner with a null placeholder and itself as the continuation, returning the
 * value unchanged.
 */
package app.model2;

import java.util.List;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import kotlin.jvm.internal.IntCompanionObject;

import locking.CacheLock;

/**
 * Auto-generated continuation for WidgetsCache.loadAll.
 */
public final class RoomDeleteContinuation extends ContinuationImpl {
    public WidgetsCache cache;
    public List items;
    public CacheLock lock;
    public Object result;
    public final WidgetsCache owner;
    public int label;

    /**
     * completion is resumed once loadAll finishes; owner is the cache whose loadAll is called
     * again.
     */
    public RoomDeleteContinuation(WidgetsCache owner, ContinuationImpl completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public Object invokeSuspend(Object $result) {
        this.result = $result;
        // The sign bit on label flags this as loadAll's own frame being resumed.
        label |= IntCompanionObject.MIN_VALUE;
        // The result is passed straight back, so a new suspension marker keeps the caller chain
        // suspended.
        return owner.loadAll(null, this);
    }
}
