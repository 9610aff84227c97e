/*
 * Continuation for ProfileUseCase.fetchProfileForAccount, with slots for the use case and an
 * AccountInfo.
 */
package com.yandex.passport.internal.usecase;

import com.yandex.passport.internal.AccountInfo;

public final class KZCallContinuation extends nc.c_2 {
    public ProfileUseCase L$0;
    public AccountInfo L$1;
    public int label;
    public Object result;
    public final ProfileUseCase this$0;

    public KZCallContinuation(ProfileUseCase profileUseCase, nc.c_2 continuation) {
        super(continuation);
        this.this$0 = profileUseCase;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Object fetchProfileForAccount;
        this.result = obj;
        // Sets label's sign bit and keeps the low bits, so 2 becomes -2147483646.
        this.label |= Integer.MIN_VALUE;
        // The first argument is null and this object is last; the method's value goes back
        // unchanged, including a suspension marker.
        fetchProfileForAccount = this.this$0.fetchProfileForAccount(null, this);
        return fetchProfileForAccount;
    }
}
