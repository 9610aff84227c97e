/*
 * Continuation for the static GetMasterAccountUseCase.fetchMasterAccount, holding only the use
 * case besides result and label.
 */
package com.yandex.passport.internal.usecase;

public final class FYCallContinuation extends nc.c_2 {
    public GetMasterAccountUseCase L$0;
    public int label;
    public Object result;
    public final GetMasterAccountUseCase this$0;

    public FYCallContinuation(GetMasterAccountUseCase getMasterAccountUseCase, nc.c_2 continuation) {
        super(continuation);
        this.this$0 = getMasterAccountUseCase;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Object fetchMasterAccount;
        this.result = obj;
        // Keeps the low bits of label and sets the sign bit, so 1 becomes -2147483647.
        this.label |= Integer.MIN_VALUE;
        // Called with the owner, a null second argument and this object; its value is returned as
        // it is.
        fetchMasterAccount = GetMasterAccountUseCase.fetchMasterAccount(this.this$0, null, this);
        return fetchMasterAccount;
    }
}
