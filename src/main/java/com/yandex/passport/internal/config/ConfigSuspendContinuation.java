/*
 * Resumes ClearConfigUseCase.clearPreferences: invokeSuspend stores the incoming result and sets
 * the sign bit of label. It then calls clearPreferences again with a null first argument and this
 * object.
 */
package com.yandex.passport.internal.config;

import hc.C_2;

public final class ConfigSuspendContinuation extends nc.c_2 {
    public Object result;
    public int label;
    public final ClearConfigUseCase owner;

    public ConfigSuspendContinuation(ClearConfigUseCase clearConfigUseCase, nc.c_2 continuationImpl) {
        super(continuationImpl);
        this.owner = clearConfigUseCase;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        this.owner.clearPreferences(null, this);
        return C_2.a;
    }
}
