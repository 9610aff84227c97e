/*
 * Continuation for RevokeMasterTokenUseCase.executeWithParams; a finished value comes back wrapped
 * in hc.o_2.
 */
package com.yandex.passport.internal.usecase;

public final class ResultWrappingYContinuation extends nc.c_2 {
    public Object result;
    public int label;
    public final RevokeMasterTokenUseCase this$0;

    public ResultWrappingYContinuation(RevokeMasterTokenUseCase revokeMasterTokenUseCase, nc.c_2 continuation) {
        super(continuation);
        this.this$0 = revokeMasterTokenUseCase;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Object executeWithParams;
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        // Called with three nulls, 0 for the int argument, and this object last.
        executeWithParams = this.this$0.executeWithParams(null, null, null, 0, this);
        // The suspended marker is returned as it is; any other value, null included, is wrapped.
        if (executeWithParams == mc.a_2.COROUTINE_SUSPENDED) {
            return executeWithParams;
        }
        return new hc.o_2(executeWithParams);
    }
}
