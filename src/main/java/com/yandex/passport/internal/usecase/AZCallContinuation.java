/*
 * Continuation for StartRegistrationUseCase.registerWithPhone, with fields typed for a
 * RegistrationParams, three strings and an Entity; invokeSuspend resumes that method.
 */
package com.yandex.passport.internal.usecase;

import com.yandex.passport.internal.entities.Entity;

public final class AZCallContinuation extends nc.c_2 {
    public RegistrationParams L$0;
    public String L$1;
    public String L$2;
    public String L$3;
    public Entity L$4;
    public int label;
    public Object result;
    public final StartRegistrationUseCase this$0;

    public AZCallContinuation(StartRegistrationUseCase startRegistrationUseCase, nc.c_2 continuation) {
        super(continuation);
        this.this$0 = startRegistrationUseCase;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Object registerWithPhone;
        this.result = obj;
        // Sets the sign bit of label and keeps its low bits, so 2 becomes -2147483646.
        this.label |= Integer.MIN_VALUE;
        // Every argument is null and this object goes last; the method's return value is passed
        // back unchanged.
        registerWithPhone = this.this$0.registerWithPhone(null, null, null, null, this);
        return registerWithPhone;
    }
}
