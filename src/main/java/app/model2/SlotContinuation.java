/*
 * Resumes a suspended WidgetsRepository.isEnabled call. invokeSuspend records the awaited outcome
 * and calls isEnabled again with itself as the only argument, returning the value unchanged.
 */
package app.model2;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import kotlin.jvm.internal.IntCompanionObject;

/**
 * Auto-generated continuation for WidgetsRepository.isEnabled.
 */
public final class SlotContinuation extends ContinuationImpl {
    public WidgetsRepository receiver;
    public Object result;
    public final WidgetsRepository repository;
    public int state;

    /**
     * completion is the continuation of isEnabled's caller; repository is the instance whose
     * isEnabled is called again.
     */
    public SlotContinuation(WidgetsRepository repository, ContinuationImpl completion) {
        super(completion);
        this.repository = repository;
    }

    @Override
    public Object invokeSuspend(Object $result) {
        this.result = $result;
        // Setting the sign bit tells isEnabled that it is receiving its own resumed frame.
        state |= IntCompanionObject.MIN_VALUE;
        WidgetsRepository r0 = repository;
        // The value is returned unwrapped, so a repeated suspension marker reaches the caller
        // chain unchanged.
        return r0.isEnabled(this);
    }
}
