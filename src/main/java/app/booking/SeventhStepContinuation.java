/*
 * Resumes a suspended GapRepository.create call. When the awaited step completes, invokeSuspend
 * stores its outcome and calls create again with null placeholders and itself as the continuation.
 * A value that create returns without suspending is boxed in a Result.
 */
package app.booking;

import java.io.Serializable;

import kotlin.Result;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import kotlin.jvm.internal.IntCompanionObject;

/**
 * Auto-generated continuation for GapRepository.create.
 */
public final class SeventhStepContinuation extends ContinuationImpl {
    public GapRepository receiver;
    public Object result;
    public final GapRepository repository;
    public int state;

    /**
     * completion is the continuation of create's caller; repository is the instance whose create
     * is called again.
     */
    public SeventhStepContinuation(GapRepository repository, ContinuationImpl completion) {
        super(completion);
        this.repository = repository;
    }

    @Override
    public Object invokeSuspend(Object $result) {
        this.result = $result;
        // The sign bit on state marks this call as a resumption rather than a new call.
        state |= IntCompanionObject.MIN_VALUE;
        GapRepository r0 = repository;
        // create's return type is Serializable, so the suspension marker arrives through that type
        // and is compared by identity on the next line.
        Serializable r1 = r0.create(null, null, this);
        // A repeated suspension returns the marker unchanged; any other value is wrapped in a
        // Result.
        if (r1 == CoroutineSingletons.COROUTINE_SUSPENDED) return r1;
        return new Result(r1);
    }
}
