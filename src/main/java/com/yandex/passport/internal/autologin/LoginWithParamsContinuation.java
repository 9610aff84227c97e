/*
 * Holds suspended-call state for AutoLoginController.loginWithParams: the controller, params and a
 * ParcelableAccount kept between steps, along with the resumed result and label.
 */
package com.yandex.passport.internal.autologin;

import com.yandex.passport.internal.account.ParcelableAccount;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class LoginWithParamsContinuation extends ContinuationImpl {
    public AutoLoginController savedController;
    public AutoLoginParams params;
    public ParcelableAccount account;
    public Object result;
    public int label;
    public final AutoLoginController controller;

    public LoginWithParamsContinuation(AutoLoginController autoLoginController, ContinuationImpl completion) {
        super(completion);
        this.controller = autoLoginController;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        // result and label are stored before loginWithParams is re-entered with null and this
        // continuation.
        return this.controller.loginWithParams(null, this);
    }
}
