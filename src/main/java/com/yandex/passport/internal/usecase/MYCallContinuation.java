/*
 * Continuation for LogoutUseCase.disableAutoLogin that holds a Uid2 and the use case.
 */
package com.yandex.passport.internal.usecase;

import com.yandex.passport.internal.entities.Uid2;

public final class MYCallContinuation extends nc.c_2 {
    public Uid2 L$0;
    public LogoutUseCase L$1;
    public int label;
    public Object result;
    public final LogoutUseCase this$0;

    public MYCallContinuation(LogoutUseCase logoutUseCase, nc.c_2 continuation) {
        super(continuation);
        this.this$0 = logoutUseCase;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Object disableAutoLogin;
        this.result = obj;
        // ORs in Integer.MIN_VALUE: a label of 1 turns into -2147483647, and doing it again leaves
        // that value.
        this.label |= Integer.MIN_VALUE;
        // Null for the first argument and this object last; the result is passed back as returned.
        disableAutoLogin = this.this$0.disableAutoLogin(null, this);
        return disableAutoLogin;
    }
}
