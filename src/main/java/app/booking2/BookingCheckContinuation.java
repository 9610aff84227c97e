/*
 * Saved frame for TokenSubmitter.submit: on resumption it keeps the incoming result, sets the sign
 * bit of label to mark a resumed call, and re-enters submit with itself.
 */
package app.booking2;

import app.gap.model.Event2;

import hc.Result;

import mc.CoroutineSingletons;

import nc.ContinuationImpl;

/** @noinspection ALL*/
public final class BookingCheckContinuation extends ContinuationImpl {

    public final TokenSubmitter tokenSubmitter;

    public TokenSubmitter flow;
    public Event2 request;
    public Object result;
    public int label;

    public BookingCheckContinuation(TokenSubmitter tokenSubmitter, ContinuationImpl completion) {
        super(completion);
        this.tokenSubmitter = tokenSubmitter;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        Object invoke$suspendImpl = this.tokenSubmitter.submit(null, this);
        // A suspended marker passes up unchanged; any other value comes back wrapped in Result.
        return invoke$suspendImpl == CoroutineSingletons.COROUTINE_SUSPENDED ? invoke$suspendImpl : new Result(invoke$suspendImpl);
    }
}
