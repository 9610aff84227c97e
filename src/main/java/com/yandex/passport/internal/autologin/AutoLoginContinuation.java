/*
 * Holds suspended-call state for AutoLoginController.autoLogin: the resumed result and a label. On
 * resumption it calls autoLogin again with itself.
 */
package com.yandex.passport.internal.autologin;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class AutoLoginContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final AutoLoginController controller;

    public AutoLoginContinuation(AutoLoginController autoLoginController, ContinuationImpl completion) {
        super(completion);
        this.controller = autoLoginController;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit is set on label while its lower bits keep the step index.
        this.label |= Integer.MIN_VALUE;
        return AutoLoginController.autoLogin(this.controller, null, this);
    }
}
