/*
 * Continuation for the static ProfileUseCase.fetchProfile that keeps no values of its own beyond
 * result and label.
 */
package com.yandex.passport.internal.usecase;

public final class GYCallContinuation extends nc.c_2 {
    public int label;
    public Object result;
    public final ProfileUseCase this$0;

    public GYCallContinuation(ProfileUseCase profileUseCase, nc.c_2 continuation) {
        super(continuation);
        this.this$0 = profileUseCase;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Object fetchProfile;
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        // The owning use case is passed explicitly and the second argument is null; the return
        // value is passed through.
        fetchProfile = ProfileUseCase.fetchProfile(this.this$0, null, this);
        return fetchProfile;
    }
}
