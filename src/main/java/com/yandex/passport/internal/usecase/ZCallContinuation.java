/*
 * Continuation for the static RevokeMasterTokenUseCase.execute that holds the use case and a
 * RevokeTokenParams.
 */
package com.yandex.passport.internal.usecase;

public final class ZCallContinuation extends nc.c_2 {
    public RevokeMasterTokenUseCase L$0;
    public RevokeTokenParams L$1;
    public int label;
    public Object result;
    public final RevokeMasterTokenUseCase this$0;

    public ZCallContinuation(RevokeMasterTokenUseCase revokeMasterTokenUseCase, nc.c_2 continuation) {
        super(continuation);
        this.this$0 = revokeMasterTokenUseCase;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Object execute;
        this.result = obj;
        // A label of 1 becomes -2147483647 here, and OR keeps the sign bit set on every later
        // resume.
        this.label |= Integer.MIN_VALUE;
        // The owning use case is passed first, null second and this object last; the value passes
        // through.
        execute = RevokeMasterTokenUseCase.execute(this.this$0, null, this);
        return execute;
    }
}
