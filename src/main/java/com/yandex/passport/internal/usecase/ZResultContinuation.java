/*
 * Continuation for the static GetClientTokenUseCase.runGetClientToken that stores only result and
 * label.
 */
package com.yandex.passport.internal.usecase;

public final class ZResultContinuation extends nc.c_2 {
    public int label;
    public Object result;
    public final GetClientTokenUseCase this$0;

    public ZResultContinuation(GetClientTokenUseCase getClientTokenUseCase, nc.c_2 continuation) {
        super(continuation);
        this.this$0 = getClientTokenUseCase;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Object runGetClientToken;
        this.result = obj;
        // Sets the sign bit and keeps the low bits, so 0 becomes -2147483648.
        this.label |= Integer.MIN_VALUE;
        // The owner goes first, null second and this object last; the return value passes through.
        runGetClientToken = GetClientTokenUseCase.runGetClientToken(this.this$0, null, this);
        return runGetClientToken;
    }
}
