/*
 * Resumes a suspended LayoutWidgetRepository.saveToCache call. saveToCache is called as a static
 * method, with the repository passed explicitly as its first argument, a null placeholder and this
 * object as the continuation. The call's value, suspension marker included, is returned without a
 * Result wrapper.
 */
package app.model2;

import java.util.Collection;

import java.util.Iterator;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import kotlin.jvm.internal.IntCompanionObject;

import values.CachedValue;

/**
 * Auto-generated continuation for LayoutWidgetRepository.saveToCache.
 */
public final class CollectionContinuation extends ContinuationImpl {
    public LayoutWidgetRepository receiver;
    public String key;
    public CachedValue cached;
    public Collection source;
    public Iterator iterator;
    public LayoutWidget widget;
    public CachedValue value;
    public Collection target;
    public Object result;
    public final LayoutWidgetRepository repository;
    public int state;

    /**
     * completion is the continuation resumed when saveToCache finishes; repository is the instance
     * passed back into the static saveToCache.
     */
    public CollectionContinuation(LayoutWidgetRepository repository, ContinuationImpl completion) {
        super(completion);
        this.repository = repository;
    }

    @Override
    public Object invokeSuspend(Object $result) {
        this.result = $result;
        // Setting the sign bit marks this frame as being resumed, so saveToCache can tell it apart
        // from a new caller's continuation.
        state |= IntCompanionObject.MIN_VALUE;
        // Unlike the booking continuations, the value is not boxed or checked here, so whatever
        // saveToCache returns goes straight to the resumer.
        Object r4 = LayoutWidgetRepository.saveToCache(repository, null, this);
        return r4;
    }
}
