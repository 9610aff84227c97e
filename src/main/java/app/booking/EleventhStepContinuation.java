/*
 * Resumes a suspended GapRepository.remove call. invokeSuspend stores the outcome of the awaited
 * step and calls remove again with zero and null placeholders for the other arguments and itself
 * as the continuation.
 */
package app.booking;

import kotlin.Result;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import kotlin.jvm.internal.IntCompanionObject;

/**
 * Auto-generated continuation for GapRepository.remove.
 */
public final class EleventhStepContinuation extends ContinuationImpl {
    public GapRepository receiver;
    public Object result;
    public final GapRepository repository;
    public int state;

    /**
     * completion is the continuation of remove's caller, resumed once remove completes; repository
     * is the instance that is called again.
     */
    public EleventhStepContinuation(GapRepository repository, ContinuationImpl completion) {
        super(completion);
        this.repository = repository;
    }

    @Override
    public Object invokeSuspend(Object $result) {
        this.result = $result;
        // The sign bit on state flags the call as a resumption, so remove can tell it is being
        // handed its own frame.
        state |= IntCompanionObject.MIN_VALUE;
        GapRepository r0 = repository;
        Object r1 = r0.remove(0, null, null, this);
        // A second suspension passes the marker straight up; any other value is wrapped in a
        // Result for the resumer.
        if (r1 == CoroutineSingletons.COROUTINE_SUSPENDED) return r1;
        return new Result(r1);
    }
}
