/*
 * Resumption frame for SetCurrentAccountMiddleware.setCurrentAccount: each resume saves the
 * incoming value and re-enters that function with this frame.
 */
package com.yandex.passport.internal.ui.bouncer.model.middleware;

import kotlin.Result;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class BounceResultContinuation extends ContinuationImpl
{
    public int label;
    public final SetCurrentAccountMiddleware middleware;
    public Object result;

    public BounceResultContinuation(final SetCurrentAccountMiddleware middleware, final ContinuationImpl continuation) {
        super(continuation);
        this.middleware = middleware;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The sign bit on label marks the frame as resumed, so the re-entered call continues from
        // its saved state instead of starting over.
        this.label |= Integer.MIN_VALUE;
        result = SetCurrentAccountMiddleware.setCurrentAccount(middleware, null, this);
        // The suspension marker must pass up unwrapped; any other value is boxed in kotlin.Result.
        if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return result;
        }
        return new Result(result);
    }
}
