/*
 * Resumes a suspended GapRepository.getInfo call. invokeSuspend records the outcome of the awaited
 * step, calls getInfo again with a null placeholder and itself as the continuation, and boxes a
 * finished value in a Result.
 */
package app.booking;

import kotlin.Result;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import kotlin.jvm.internal.IntCompanionObject;

/**
 * Auto-generated continuation for GapRepository.getInfo.
 */
public final class TenthStepContinuation extends ContinuationImpl {
    public Object result;
    public final GapRepository repository;
    public GapRepository receiver;
    public GapRepository target;
    public int state;

    /**
     * completion is the continuation of getInfo's caller; repository is the instance whose getInfo
     * is called again.
     */
    public TenthStepContinuation(GapRepository repository, ContinuationImpl completion) {
        super(completion);
        this.repository = repository;
    }

    @Override
    public Object invokeSuspend(Object $result) {
        this.result = $result;
        // The sign bit on state flags the call as a resumption, so getInfo knows it is receiving
        // its own earlier frame.
        state |= IntCompanionObject.MIN_VALUE;
        GapRepository r0 = repository;
        Object r1 = r0.getInfo(null, this);
        // If getInfo suspends again, the marker is returned unchanged so that every caller stays
        // suspended; a final value goes into a Result instead.
        if (r1 == CoroutineSingletons.COROUTINE_SUSPENDED) return r1;
        return new Result(r1);
    }
}
