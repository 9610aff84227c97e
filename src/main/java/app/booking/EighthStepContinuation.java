/*
 * Resumes a suspended GapRepository.edit call. When the awaited step finishes, the coroutine
 * machinery calls invokeSuspend with its outcome, and this object calls edit again, passing itself
 * as the continuation.
 */
package app.booking;

import kotlin.Result;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Auto-generated continuation for GapRepository.edit.
 */
public final class EighthStepContinuation extends ContinuationImpl {
    public GapRepository receiver;
    public Object result;
    public final GapRepository repository;
    public int state;

    /**
     * completion is the caller's continuation, resumed after edit finally returns; repository is
     * the instance whose edit is called again.
     */
    public EighthStepContinuation(GapRepository repository, ContinuationImpl completion) {
        super(completion);
        this.repository = repository;
    }

    @Override
    public Object invokeSuspend(Object $result) {
        this.result = $result;
        // Setting the sign bit marks this frame as being resumed, which is how a Kotlin suspend
        // method tells its own frame apart from a new caller's.
        state |= Integer.MIN_VALUE;
        Object r0 = repository.edit(null, null, this);
        // If edit suspends again, the marker is returned unchanged so the chain stays suspended;
        // otherwise the value is boxed in a Result.
        if (r0 == CoroutineSingletons.COROUTINE_SUSPENDED) return r0;
        return new Result(r0);
    }
}
