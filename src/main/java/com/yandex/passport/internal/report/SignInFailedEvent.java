package com.yandex.passport.internal.report;

import app.ui.callbacks.ActionBase;

/**
 * Event "sign_in_failed" under AuthFlowEvent.
 */
public final class SignInFailedEvent extends ActionBase {
    public static final SignInFailedEvent INSTANCE = new SignInFailedEvent(AuthFlowEvent.INSTANCE, "sign_in_failed");


    public SignInFailedEvent(ActionBase parent, String str) {
        super(parent, str);
    }
}
