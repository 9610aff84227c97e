/*
 * Resumption frame for SortAccountsMiddleware.sortAccounts; bouncerState keeps a BouncerParameters
 * value alive across a suspension.
 */
package com.yandex.passport.internal.ui.bouncer.model.middleware;

import com.yandex.passport.internal.ui.bouncer.model.BouncerParameters;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class BouncerStateContinuation extends ContinuationImpl
{
    public BouncerParameters bouncerState;
    public int label;
    public final SortAccountsMiddleware middleware;
    public Object result;

    public BouncerStateContinuation(final SortAccountsMiddleware middleware, final ContinuationImpl continuation) {
        super(continuation);
        this.middleware = middleware;
    }

    @Override
    public final Object invokeSuspend(final Object result) {
        this.result = result;
        // The sign bit flags a resume; the static call gets the owning middleware and a null first
        // argument, and its return, suspension marker included, passes through unchanged.
        this.label |= Integer.MIN_VALUE;
        return SortAccountsMiddleware.sortAccounts(middleware, null, this);
    }
}
