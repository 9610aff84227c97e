/*
 * Resumes a suspended GapRepository.getById call. invokeSuspend stores the outcome of the awaited
 * step, calls getById again with a zero placeholder and itself as the continuation, and boxes any
 * final value in a Result. The flag field here is state2, not state.
 */
package app.booking;

import app.gap.api.Gap;
import app.gap.api.GapByIdResponse;

import kotlin.Result;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import kotlin.jvm.internal.IntCompanionObject;

/**
 * Auto-generated continuation for {@code GapRepository.getById}.
 */
public final class NinthStepContinuation extends ContinuationImpl {
    public Object result;
    public final GapRepository repository;
    public GapRepository receiver;
    public GapRepository target;
    public GapByIdResponse gap;
    public Gap model;
    public int index;
    public int state2;

    /**
     * completion is the continuation of getById's caller; repository is the instance whose getById
     * is called again.
     */
    public NinthStepContinuation(GapRepository repository, ContinuationImpl completion) {
        super(completion);
        this.repository = repository;
    }

    @Override
    public Object invokeSuspend(Object $result) {
        this.result = $result;
        // The sign bit of state2 flags this call as a resumption of an earlier getById frame.
        state2 |= IntCompanionObject.MIN_VALUE;
        GapRepository r0 = repository;
        Object r1 = r0.getById(0, this);
        // If getById suspends again, the marker passes upward so the chain stays suspended; a
        // finished value is instead wrapped in a Result.
        if (r1 == CoroutineSingletons.COROUTINE_SUSPENDED) return r1;
        return new Result(r1);
    }
}
