/*
 * Holds suspended-call state for AutoLoginController.tryAutoLogin, which is only the resumed
 * result and label.
 */
package com.yandex.passport.internal.autologin;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class TryAutoLoginContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final AutoLoginController controller;

    public TryAutoLoginContinuation(AutoLoginController autoLoginController, ContinuationImpl completion) {
        super(completion);
        this.controller = autoLoginController;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the sign bit of label, keeping its lower bits, before tryAutoLogin is called again
        // with this object.
        this.label |= Integer.MIN_VALUE;
        return this.controller.tryAutoLogin(null, this);
    }
}
