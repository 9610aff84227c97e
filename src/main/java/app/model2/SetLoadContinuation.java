/*
 * Resumes a suspended LayoutWidgetRepository.readFromCache call. invokeSuspend stores the awaited
 * outcome in second, not in a field named result, then calls the static readFromCache with the
 * repository, three null placeholders and itself as the continuation, returning its value
 * unchanged.
 */
package app.model2;

import java.util.List;

import java.util.Set;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import kotlin.jvm.internal.IntCompanionObject;

/**
 * Auto-generated continuation for LayoutWidgetRepository.readFromCache.
 */
public final class SetLoadContinuation extends ContinuationImpl {
    public LayoutWidgetRepository receiver;
    public Set ids;
    public List items;
    public String key;
    public Comparable comparable;
    public Object current;
    public Object second;
    public final LayoutWidgetRepository repository;
    public int state;

    /**
     * completion is resumed when readFromCache completes; repository is the instance passed back
     * into the static method.
     */
    public SetLoadContinuation(LayoutWidgetRepository repository, ContinuationImpl completion) {
        super(completion);
        this.repository = repository;
    }

    @Override
    public Object invokeSuspend(Object $result) {
        this.second = $result;
        // The sign bit on state marks this frame as being resumed.
        state |= IntCompanionObject.MIN_VALUE;
        // No Result boxing or suspension check happens here; the value goes straight to the
        // resumer.
        Object r3 = LayoutWidgetRepository.readFromCache(repository, null, null, null, this);
        return r3;
    }
}
