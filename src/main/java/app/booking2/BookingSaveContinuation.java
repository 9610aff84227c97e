/*
 * Saved frame for TokenPoster.post: resuming keeps the incoming result, marks label's sign bit to
 * show a resumed call, and calls post again with this frame.
 */
package app.booking2;

import app.gap.model.Event2;

import hc.Result;

import mc.CoroutineSingletons;

import nc.ContinuationImpl;

/**
 * @noinspection ALL
 */
public final class BookingSaveContinuation extends ContinuationImpl {

    public final TokenPoster tokenPoster;

    public TokenPoster flow;
    public Event2 request;
    public Object result;
    public int label;

    public BookingSaveContinuation(TokenPoster tokenPoster, ContinuationImpl completion) {
        super(completion);
        this.tokenPoster = tokenPoster;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        Object invoke$suspendImpl = this.tokenPoster.post(null, this);
        // The suspended marker is passed up unchanged; other values come back wrapped in Result.
        return invoke$suspendImpl == CoroutineSingletons.COROUTINE_SUSPENDED ? invoke$suspendImpl : new Result(invoke$suspendImpl);
    }
}
