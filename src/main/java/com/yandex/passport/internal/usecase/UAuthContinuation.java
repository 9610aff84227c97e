/*
 * Continuation for StartAuthorizationUseCase.authenticateWithPassword, with two untyped slots and
 * a G3.i_2.
 */
package com.yandex.passport.internal.usecase;

public final class UAuthContinuation extends nc.c_2 {
    public Object L$0;
    public Object L$1;
    public G3.i_2 L$2;
    public int label;
    public Object result;
    public final StartAuthorizationUseCase this$0;

    public UAuthContinuation(StartAuthorizationUseCase startAuthorizationUseCase, nc.c_2 continuation) {
        super(continuation);
        this.this$0 = startAuthorizationUseCase;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Object authenticateWithPassword;
        this.result = obj;
        // Sets the sign bit and keeps the low bits, so 2 becomes -2147483646.
        this.label |= Integer.MIN_VALUE;
        // The first argument is null, and the result is returned as it is.
        authenticateWithPassword = this.this$0.authenticateWithPassword(null, this);
        return authenticateWithPassword;
    }
}
