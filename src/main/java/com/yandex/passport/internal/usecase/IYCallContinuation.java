/*
 * Continuation for AuthorizationUrlUseCase.buildAuthorizationUrl that holds the use case and an
 * AuthorizationUrlParams.
 */
package com.yandex.passport.internal.usecase;

public final class IYCallContinuation extends nc.c_2 {
    public AuthorizationUrlUseCase L$0;
    public AuthorizationUrlParams L$1;
    public int label;
    public Object result;
    public final AuthorizationUrlUseCase this$0;

    public IYCallContinuation(AuthorizationUrlUseCase authorizationUrlUseCase, nc.c_2 continuation) {
        super(continuation);
        this.this$0 = authorizationUrlUseCase;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Object buildAuthorizationUrl;
        // The resumed value goes into result before the method is entered again, because the only
        // non-null argument that call gets is this object.
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        // The value is passed back unwrapped, suspension marker included.
        buildAuthorizationUrl = this.this$0.buildAuthorizationUrl(null, this);
        return buildAuthorizationUrl;
    }
}
