/*
 * Resumes a suspended WidgetsRepository.fetchWidgetsData call. invokeSuspend stores the outcome of
 * the awaited step and calls fetchWidgetsData on owner again with three null placeholders and
 * itself as the continuation, passing the result straight back.
 */
package app.model2;

import config.WidgetsConfig;

import java.util.List;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import kotlin.jvm.internal.IntCompanionObject;

import values.CachedValue;

/**
 * Auto-generated continuation for WidgetsRepository.fetchWidgetsData.
 */
public final class SlotSyncContinuation extends ContinuationImpl {
    public WidgetsRepository receiver;
    public List items;
    public CachedValue first;
    public CachedValue last;
    public WidgetsConfig config;
    public Object result;
    public final WidgetsRepository owner;
    public int state;

    /**
     * completion is resumed once fetchWidgetsData finishes; owner is the repository whose
     * fetchWidgetsData is called again.
     */
    public SlotSyncContinuation(WidgetsRepository owner, ContinuationImpl completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public Object invokeSuspend(Object $result) {
        this.result = $result;
        // The sign bit on state marks this call as a resumption of an earlier fetchWidgetsData
        // frame.
        state |= IntCompanionObject.MIN_VALUE;
        WidgetsRepository r0 = owner;
        // Nothing is boxed or checked, so the suspension marker or the final value goes up as is.
        return r0.fetchWidgetsData(null, null, null, this);
    }
}
