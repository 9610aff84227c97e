/*
 * Continuation for GetClientTokenUseCase.loadClientToken; a finished value comes back wrapped in
 * hc.o_2.
 */
package com.yandex.passport.internal.usecase;

public final class ResultWrappingDContinuation extends nc.c_2 {
    public Object result;
    public int label;
    public final GetClientTokenUseCase this$0;

    public ResultWrappingDContinuation(GetClientTokenUseCase getClientTokenUseCase, nc.c_2 continuation) {
        super(continuation);
        this.this$0 = getClientTokenUseCase;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Object loadClientToken;
        this.result = obj;
        // OR sets the sign bit of label and keeps the low bits, so 1 becomes -2147483647.
        this.label |= Integer.MIN_VALUE;
        // Three null arguments come before this object.
        loadClientToken = this.this$0.loadClientToken(null, null, null, this);
        // Only the suspended marker is passed up unwrapped, so the caller can still tell that the
        // call suspended.
        if (loadClientToken == mc.a_2.COROUTINE_SUSPENDED) {
            return loadClientToken;
        }
        return new hc.o_2(loadClientToken);
    }
}
