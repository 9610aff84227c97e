/*
 * Saved frame for TokenIdSubmitter.submitWithId: on resumption it records the incoming result,
 * sets the sign bit of label to mark the call as resumed, and re-enters submitWithId with itself.
 */
package app.booking2;

import hc.Result;

import mc.CoroutineSingletons;

import nc.ContinuationImpl;

/** @noinspection ALL*/
public final class BookingPeriodContinuation extends ContinuationImpl {

    public final TokenIdSubmitter tokenIdSubmitter;

    public TokenIdSubmitter owner;
    public Integer count;
    public int index;
    public Object result;
    public int label;

    public BookingPeriodContinuation(TokenIdSubmitter tokenIdSubmitter, ContinuationImpl completion) {
        super(completion);
        this.tokenIdSubmitter = tokenIdSubmitter;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        Object invoke$suspendImpl = this.tokenIdSubmitter.submitWithId(0, null, this);
        // Only the suspended marker skips wrapping; every other value is returned inside a Result.
        return invoke$suspendImpl == CoroutineSingletons.COROUTINE_SUSPENDED ? invoke$suspendImpl : new Result(invoke$suspendImpl);
    }
}
