package com.yandex.passport.internal.report;

import app.ui.callbacks.ActionBase;

/**
 * Root event "confirm_phone_number" with no parent, because null is passed.
 */
public final class ConfirmPhoneNumberEvent extends ActionBase {
    public static final ConfirmPhoneNumberEvent INSTANCE = new ConfirmPhoneNumberEvent(null, "confirm_phone_number");


    public ConfirmPhoneNumberEvent(ActionBase parent, String name) {
        super(parent, name);
    }
}
