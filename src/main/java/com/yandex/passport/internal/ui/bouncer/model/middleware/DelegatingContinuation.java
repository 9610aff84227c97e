/*
 * Keeps the paused state of RemoveAccountMiddleware.deleteAccount so that the call can resume
 * where it stopped.
 */
package com.yandex.passport.internal.ui.bouncer.model.middleware;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class DelegatingContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    /**
     * This middleware is passed back into the static deleteAccount call on every resumption.
     */
    public final RemoveAccountMiddleware owner;

    public DelegatingContinuation(RemoveAccountMiddleware removeAccountMiddleware, ContinuationImpl continuationImpl) {
        super(continuationImpl);
        this.owner = removeAccountMiddleware;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The sign bit marks the object as resuming while the low bits keep the suspension index,
        // and deleteAccount is then re-entered with a null argument.
        this.label |= Integer.MIN_VALUE;
        return RemoveAccountMiddleware.deleteAccount(this.owner, null, this);
    }
}
