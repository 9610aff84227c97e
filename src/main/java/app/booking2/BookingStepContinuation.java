/*
 * Saved frame for TokenLookup.lookup: on resumption it stores the result, sets label's sign bit as
 * the resumed flag, and re-enters lookup with itself.
 */
package app.booking2;

import hc.Result;

import mc.CoroutineSingletons;

import nc.ContinuationImpl;

/**
 * @noinspection ALL
 */
public final class BookingStepContinuation extends ContinuationImpl {

    public final TokenLookup tokenLookup;

    public Object result;
    public int label;

    public BookingStepContinuation(TokenLookup tokenLookup, ContinuationImpl completion) {
        super(completion);
        this.tokenLookup = tokenLookup;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        Object invoke$suspendImpl = this.tokenLookup.lookup(null, this);
        // A suspended marker passes through; a finished value is wrapped in Result.
        return invoke$suspendImpl == CoroutineSingletons.COROUTINE_SUSPENDED ? invoke$suspendImpl : new Result(invoke$suspendImpl);
    }
}
