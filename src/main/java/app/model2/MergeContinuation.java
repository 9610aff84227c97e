/*
 * Resumes a suspended WidgetsRepository.fetchWidgets call. invokeSuspend records the outcome of
 * the awaited step and calls fetchWidgets again with itself as the only argument, returning
 * whatever it yields.
 */
package app.model2;

import config.WidgetsConfig;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import kotlin.jvm.internal.IntCompanionObject;

/**
 * Auto-generated continuation for WidgetsRepository.fetchWidgets.
 */
public final class MergeContinuation extends ContinuationImpl {
    public WidgetsConfig config;
    public Object result;
    public final WidgetsRepository repository;
    public int state;

    /**
     * completion is resumed once fetchWidgets finishes; repository is the instance whose
     * fetchWidgets is called again.
     */
    public MergeContinuation(WidgetsRepository repository, ContinuationImpl completion) {
        super(completion);
        this.repository = repository;
    }

    @Override
    public Object invokeSuspend(Object $result) {
        this.result = $result;
        // The sign bit on state tells fetchWidgets that this is its own frame being resumed.
        state |= IntCompanionObject.MIN_VALUE;
        WidgetsRepository r0 = repository;
        // The return value passes through unwrapped, suspension marker included.
        return r0.fetchWidgets(this);
    }
}
