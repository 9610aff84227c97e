package com.yandex.passport.internal.report;

import app.ui.callbacks.ActionBase;

/**
 * Event "sign_in_finished" under AuthFlowEvent, closing the sign-in set.
 */
public final class SignInFinishedEvent extends ActionBase {
    public static final SignInFinishedEvent INSTANCE = new SignInFinishedEvent(AuthFlowEvent.INSTANCE, "sign_in_finished");


    public SignInFinishedEvent(ActionBase parent, String str) {
        super(parent, str);
    }
}
