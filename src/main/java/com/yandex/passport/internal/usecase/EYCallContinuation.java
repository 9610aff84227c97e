/*
 * Continuation for the static GetMegaUserInfoUseCase.getMegaUserInfo, with slots for the use case
 * and an AccountParams.
 */
package com.yandex.passport.internal.usecase;

public final class EYCallContinuation extends nc.c_2 {
    public GetMegaUserInfoUseCase L$0;
    public AccountParams L$1;
    public int label;
    public Object result;
    public final GetMegaUserInfoUseCase this$0;

    public EYCallContinuation(GetMegaUserInfoUseCase getMegaUserInfoUseCase, nc.c_2 continuation) {
        super(continuation);
        this.this$0 = getMegaUserInfoUseCase;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Object megaUserInfo;
        this.result = obj;
        // Sets label's sign bit, so 3 becomes -2147483645.
        this.label |= Integer.MIN_VALUE;
        // The owner goes first, null params second and this object last; the result returns
        // unchanged.
        megaUserInfo = GetMegaUserInfoUseCase.getMegaUserInfo(this.this$0, null, this);
        return megaUserInfo;
    }
}
