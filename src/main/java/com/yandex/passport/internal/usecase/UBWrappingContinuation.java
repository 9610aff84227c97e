/*
 * Continuation for StartAuthorizationUseCase.authorizeWithTrack that keeps the use case, an
 * AuthorizationRequest and an Environment2; a finished value comes back wrapped in hc.o_2.
 */
package com.yandex.passport.internal.usecase;

import com.yandex.passport.internal.Environment2;

public final class UBWrappingContinuation extends nc.c_2 {
    public StartAuthorizationUseCase L$0;
    public AuthorizationRequest L$1;
    public Environment2 L$2;
    public int label;
    public Object result;
    public final StartAuthorizationUseCase this$0;

    public UBWrappingContinuation(StartAuthorizationUseCase startAuthorizationUseCase, nc.c_2 continuation) {
        super(continuation);
        this.this$0 = startAuthorizationUseCase;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Object authorizeWithTrack;
        this.result = obj;
        // Sets the sign bit and keeps label's low bits, so 1 becomes -2147483647.
        this.label |= Integer.MIN_VALUE;
        authorizeWithTrack = this.this$0.authorizeWithTrack(null, this);
        // The suspended marker goes back as it is; any other value is wrapped.
        if (authorizeWithTrack == mc.a_2.COROUTINE_SUSPENDED) {
            return authorizeWithTrack;
        }
        return new hc.o_2(authorizeWithTrack);
    }
}
