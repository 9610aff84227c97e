package com.yandex.passport.internal.report;

import app.ui.callbacks.ActionBase;

/**
 * Event "cancelled" under the phone-confirmation root, which sits alongside the "success" event
 * there.
 */
public final class ConfirmPhoneCancelledEvent extends ActionBase {
    public static final ConfirmPhoneCancelledEvent INSTANCE = new ConfirmPhoneCancelledEvent(ConfirmPhoneNumberEvent.INSTANCE, "cancelled");


    public ConfirmPhoneCancelledEvent(ActionBase parent, String str) {
        super(parent, str);
    }
}
