/*
 * Holds the suspended state of GetClientTokenUseCase.requestClientToken; when resumed it calls
 * that method again with itself, and a finished value comes back wrapped.
 */
package com.yandex.passport.internal.usecase;

import com.yandex.passport.internal.account.ParcelableAccount;

public final class AResultWrappingContinuation extends nc.c_2 {
    public GetClientTokenUseCase L$0;
    public ParcelableAccount L$1;
    public int label;
    public Object result;
    public final GetClientTokenUseCase this$0;

    public AResultWrappingContinuation(GetClientTokenUseCase getClientTokenUseCase, nc.c_2 continuation) {
        super(continuation);
        this.this$0 = getClientTokenUseCase;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Object requestClientToken;
        this.result = obj;
        // OR keeps the sign bit set no matter how often this runs, and the low bits survive: a
        // label of 1 becomes -2147483647.
        this.label |= Integer.MIN_VALUE;
        requestClientToken = this.this$0.requestClientToken(null, null, null, this);
        // The suspended marker is passed up unwrapped, and any other value goes into hc.o_2.
        if (requestClientToken == mc.a_2.COROUTINE_SUSPENDED) {
            return requestClientToken;
        }
        return new hc.o_2(requestClientToken);
    }
}
