/*
 * Resumption frame for DomikMiddleware.handleDomikState; the domikState field keeps a DomikState
 * across a suspension.
 */
package com.yandex.passport.internal.ui.bouncer.model.middleware;

import com.yandex.passport.internal.ui.domik.DomikState;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class DomikStateContinuation extends ContinuationImpl
{
    public DomikState domikState;
    public int label;
    public Object result;
    public final DomikMiddleware middleware;

    public DomikStateContinuation(final DomikMiddleware middleware, final ContinuationImpl continuation) {
        super(continuation);
        this.middleware = middleware;
    }

    @Override
    public final Object invokeSuspend(final Object result) {
        this.result = result;
        // The sign bit flags a resume; unlike the static helpers, this calls the instance method
        // on the stored middleware, with null as its state argument.
        this.label |= Integer.MIN_VALUE;
        return middleware.handleDomikState(null, this);
    }
}
