/*
 * Continuation for SendSmsCodeUseCase.sendSmsCode that holds nothing but result and label.
 */
package com.yandex.passport.internal.usecase;

public final class PYCallContinuation extends nc.c_2 {
    public int label;
    public Object result;
    public final SendSmsCodeUseCase this$0;

    public PYCallContinuation(SendSmsCodeUseCase sendSmsCodeUseCase, nc.c_2 continuation) {
        super(continuation);
        this.this$0 = sendSmsCodeUseCase;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Object sendSmsCode;
        this.result = obj;
        // Only the sign bit is added, so 0 becomes -2147483648.
        this.label |= Integer.MIN_VALUE;
        // The first argument is null, and the return value goes back unchanged whether it is the
        // suspended marker or not.
        sendSmsCode = this.this$0.sendSmsCode(null, this);
        return sendSmsCode;
    }
}
