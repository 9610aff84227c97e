/*
 * Continuation for StartRegistrationUseCase.registerAccount that holds only result and label.
 */
package com.yandex.passport.internal.usecase;

public final class ZCallResultContinuation extends nc.c_2 {
    public int label;
    public Object result;
    public final StartRegistrationUseCase this$0;

    public ZCallResultContinuation(StartRegistrationUseCase startRegistrationUseCase, nc.c_2 continuation) {
        super(continuation);
        this.this$0 = startRegistrationUseCase;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Object registerAccount;
        this.result = obj;
        // Sets the sign bit of label, so 3 becomes -2147483645.
        this.label |= Integer.MIN_VALUE;
        // The first argument is null and this object is last; the return value is unchanged.
        registerAccount = this.this$0.registerAccount(null, this);
        return registerAccount;
    }
}
