package com.yandex.passport.internal.report;

import app.ui.callbacks.ActionBase;

/**
 * Event "register_failed" under AuthFlowEvent.
 */
public final class RegisterFailedEvent extends ActionBase {
    public static final RegisterFailedEvent INSTANCE = new RegisterFailedEvent(AuthFlowEvent.INSTANCE, "register_failed");


    public RegisterFailedEvent(ActionBase parent, String str) {
        super(parent, str);
    }
}
