/*
 * Continuation for StartAuthorizationUseCase.startAuthorization that holds an AuthBySmsTrack, a
 * wc.n_2 and a DomikError.
 */
package com.yandex.passport.internal.usecase;

import com.yandex.passport.internal.ui.DomikError;
import com.yandex.passport.internal.ui.domik.AuthBySmsTrack;

public final class UAndFormContinuation extends nc.c_2 {
    public AuthBySmsTrack L$0;
    public wc.n_2 L$1;
    public DomikError L$2;
    public int label;
    public Object result;
    public final StartAuthorizationUseCase this$0;

    public UAndFormContinuation(StartAuthorizationUseCase startAuthorizationUseCase, nc.c_2 continuation) {
        super(continuation);
        this.this$0 = startAuthorizationUseCase;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Object startAuthorization;
        this.result = obj;
        // OR with Integer.MIN_VALUE sets the sign bit and does no harm if repeated, so 1 becomes
        // -2147483647.
        this.label |= Integer.MIN_VALUE;
        // Three nulls, then this object; the return value passes through, suspended marker
        // included.
        startAuthorization = this.this$0.startAuthorization(null, null, null, this);
        return startAuthorization;
    }
}
