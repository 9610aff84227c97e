/*
 * Defines the shared cancelled event, whose parent is the ConfirmPhoneNumberEvent singleton,
 * beside its success sibling.
 */
package com.yandex.passport.internal.report;


public final class ConfirmPhoneCancelledEvent extends Event {
    public static final ConfirmPhoneCancelledEvent INSTANCE = new ConfirmPhoneCancelledEvent(ConfirmPhoneNumberEvent.INSTANCE, "cancelled");


    public ConfirmPhoneCancelledEvent(Event parent, String str) {
        super(parent, str);
    }
}
