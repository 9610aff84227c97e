/*
 * Resumes a suspended LayoutWidgetRepository.getWidgetsInfo call. The static getWidgetsInfo
 * receives the repository explicitly, false and null placeholders, and this object as the
 * continuation. Its return value, including a repeated suspension marker, is passed back
 * unwrapped.
 */
package app.model2;

import java.util.List;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import kotlin.jvm.internal.IntCompanionObject;

import values.CachedValue;

/**
 * Auto-generated continuation for LayoutWidgetRepository.getWidgetsInfo.
 */
public final class ListLoadContinuation extends ContinuationImpl {
    public LayoutWidgetRepository receiver;
    public List items;
    public String key;
    public Object element;
    public Object item;
    public CachedValue value;
    public boolean flag;
    public Object result;
    public final LayoutWidgetRepository repository;
    public int state;

    /**
     * completion is the continuation resumed when getWidgetsInfo completes; repository is the
     * instance handed back to the static method.
     */
    public ListLoadContinuation(LayoutWidgetRepository repository, ContinuationImpl completion) {
        super(completion);
        this.repository = repository;
    }

    @Override
    public Object invokeSuspend(Object $result) {
        this.result = $result;
        // The sign bit on state flags this call as a resumption of getWidgetsInfo's own frame.
        state |= IntCompanionObject.MIN_VALUE;
        // No Result boxing or suspension check happens here; the value goes straight to the
        // resumer.
        Object r3 = LayoutWidgetRepository.getWidgetsInfo(repository, false, null, null, this);
        return r3;
    }
}
