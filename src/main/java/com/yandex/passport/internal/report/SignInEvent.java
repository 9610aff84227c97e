package com.yandex.passport.internal.report;

import app.ui.callbacks.ActionBase;

/**
 * Event "sign_in" under AuthFlowEvent, which opens the sign-in set.
 */
public final class SignInEvent extends ActionBase {
    public static final SignInEvent INSTANCE = new SignInEvent(AuthFlowEvent.INSTANCE, "sign_in");


    public SignInEvent(ActionBase parent, String str) {
        super(parent, str);
    }
}
