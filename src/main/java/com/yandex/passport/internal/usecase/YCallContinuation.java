/*
 * Continuation for SaveMasterAccountUseCase.execute, with slots for the use case and an
 * AccountParams.
 */
package com.yandex.passport.internal.usecase;

public final class YCallContinuation extends nc.c_2 {
    public SaveMasterAccountUseCase L$0;
    public AccountParams L$1;
    public int label;
    public Object result;
    public final SaveMasterAccountUseCase this$0;

    public YCallContinuation(SaveMasterAccountUseCase saveMasterAccountUseCase, nc.c_2 continuation) {
        super(continuation);
        this.this$0 = saveMasterAccountUseCase;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Object execute;
        this.result = obj;
        // Sets the sign bit and keeps the low bits, so 2 becomes -2147483646.
        this.label |= Integer.MIN_VALUE;
        // The params argument is null, and the return value goes back unchanged.
        execute = this.this$0.execute(null, this);
        return execute;
    }
}
