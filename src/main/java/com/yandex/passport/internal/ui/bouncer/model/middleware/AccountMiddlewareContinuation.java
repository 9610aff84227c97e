/*
 * Holds the paused state of AccountMiddleware.handleWish so that the call can carry on from the
 * point where it suspended.
 */
package com.yandex.passport.internal.ui.bouncer.model.middleware;

import com.yandex.passport.internal.ui.bouncer.model.ChallengeRequired;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class AccountMiddlewareContinuation extends ContinuationImpl {
    /**
     * account and firstResult keep values across a suspension point; result receives the value
     * delivered when the call resumes.
     */
    public ChallengeRequired account;
    public Object firstResult;
    public Object result;
    public int label;
    public final AccountMiddleware owner;

    public AccountMiddlewareContinuation(AccountMiddleware accountMiddleware, ContinuationImpl continuationImpl) {
        super(continuationImpl);
        this.owner = accountMiddleware;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Setting the sign bit leaves the suspension index in the low bits intact and marks this
        // object as resuming before handleWish is re-entered.
        this.label |= Integer.MIN_VALUE;
        return AccountMiddleware.handleWish(this.owner, null, this);
    }
}
