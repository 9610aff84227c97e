/*
 * Saved frame for TokenFetcher.fetch: resuming stores the result, flags label's sign bit as
 * resumed, and calls fetch again with this frame.
 */
package app.booking2;

import hc.Result;

import mc.CoroutineSingletons;

import nc.ContinuationImpl;

/** @noinspection ALL*/
public final class BookingLocationContinuation extends ContinuationImpl {

    public final TokenFetcher tokenFetcher;

    public Object result;
    public int label;

    public BookingLocationContinuation(TokenFetcher tokenFetcher, ContinuationImpl completion) {
        super(completion);
        this.tokenFetcher = tokenFetcher;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        Object invoke$suspendImpl = this.tokenFetcher.fetch(0, this);
        // A suspended marker is returned as is; a finished value is wrapped in Result.
        return invoke$suspendImpl == CoroutineSingletons.COROUTINE_SUSPENDED ? invoke$suspendImpl : new Result(invoke$suspendImpl);
    }
}
