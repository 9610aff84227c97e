/*
 * Continuation for FetchMasterAccountUseCase.execute, with slots for the use case and a
 * FetchAccountParams.
 */
package com.yandex.passport.internal.usecase;

public final class IGContinuation extends nc.c_2 {
    public FetchMasterAccountUseCase L$0;
    public FetchAccountParams L$1;
    public int label;
    public Object result;
    public final FetchMasterAccountUseCase this$0;

    public IGContinuation(FetchMasterAccountUseCase fetchMasterAccountUseCase, nc.c_2 continuation) {
        super(continuation);
        this.this$0 = fetchMasterAccountUseCase;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Object execute;
        this.result = obj;
        // Sets the top bit so label goes negative while its low bits are kept: 2 becomes
        // -2147483646.
        this.label |= Integer.MIN_VALUE;
        // The params argument is null, and the return value passes through.
        execute = this.this$0.execute(null, this);
        return execute;
    }
}
