/*
 * Continuation for StartRegistrationUseCase.registerWithName; when resumed it records the incoming
 * value in result and calls that method again with itself.
 */
package com.yandex.passport.internal.usecase;

public final class BZCallContinuation extends nc.c_2 {
    public StartRegistrationUseCase L$0;
    public RegistrationParams L$1;
    public Object L$2;
    public String L$3;
    public int label;
    public Object result;
    public final StartRegistrationUseCase this$0;

    public BZCallContinuation(StartRegistrationUseCase startRegistrationUseCase, nc.c_2 continuation) {
        super(continuation);
        this.this$0 = startRegistrationUseCase;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Object registerWithName;
        this.result = obj;
        // OR with Integer.MIN_VALUE changes nothing if repeated: the sign bit stays set across
        // resumes, and the low bits survive.
        this.label |= Integer.MIN_VALUE;
        // The params argument is null here, and the returned value goes straight back.
        registerWithName = this.this$0.registerWithName(null, this);
        return registerWithName;
    }
}
