package com.yandex.passport.internal.report;

import app.ui.callbacks.ActionBase;

/**
 * Event "register_finished" under AuthFlowEvent, closing the register flow.
 */
public final class RegisterFinishedEvent extends ActionBase {
    public static final RegisterFinishedEvent INSTANCE = new RegisterFinishedEvent(AuthFlowEvent.INSTANCE, "register_finished");


    public RegisterFinishedEvent(ActionBase parent, String str) {
        super(parent, str);
    }
}
