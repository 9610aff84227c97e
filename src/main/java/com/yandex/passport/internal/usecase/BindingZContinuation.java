/*
 * Continuation for GetAuthorizationUrlUseCase.getAuthorizationUrl, with slots for two untyped
 * objects, the use case, a DomikErrors, a G3.i_2 and a long in J$0.
 */
package com.yandex.passport.internal.usecase;

import com.yandex.passport.internal.ui.domik.DomikErrors;

public final class BindingZContinuation extends nc.c_2 {
    public Object L$0;
    public Object L$1;
    public GetAuthorizationUrlUseCase L$2;
    public DomikErrors L$3;
    public G3.i_2 L$4;
    public long J$0;
    public int label;
    public Object result;
    public final GetAuthorizationUrlUseCase this$0;

    public BindingZContinuation(GetAuthorizationUrlUseCase getAuthorizationUrlUseCase, nc.c_2 continuation) {
        super(continuation);
        this.this$0 = getAuthorizationUrlUseCase;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Object authorizationUrl;
        // The resumed value is stored before label changes, so both are in place when the method
        // is entered again with this object.
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        // The first argument is null, and the method's return value passes through unwrapped.
        authorizationUrl = this.this$0.getAuthorizationUrl(null, this);
        return authorizationUrl;
    }
}
