/*
 * Defines the shared confirm_phone_number event with a null parent; phone confirmation outcome
 * events use it as parent.
 */
package com.yandex.passport.internal.report;


public final class ConfirmPhoneNumberEvent extends Event {
    public static final ConfirmPhoneNumberEvent INSTANCE = new ConfirmPhoneNumberEvent(null, "confirm_phone_number");


    public ConfirmPhoneNumberEvent(Event parent, String name) {
        super(parent, name);
    }
}
