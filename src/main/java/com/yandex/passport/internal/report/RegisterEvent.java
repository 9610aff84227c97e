package com.yandex.passport.internal.report;

import app.ui.callbacks.ActionBase;

/**
 * Event "register" under AuthFlowEvent, which opens the register, failed, finished set.
 */
public final class RegisterEvent extends ActionBase {
    public static final RegisterEvent INSTANCE = new RegisterEvent(AuthFlowEvent.INSTANCE, "register");


    public RegisterEvent(ActionBase parent, String str) {
        super(parent, str);
    }
}
