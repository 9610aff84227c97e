/*
 * Defines the shared success event, whose parent is the ConfirmPhoneNumberEvent singleton, beside
 * its cancelled sibling.
 */
package com.yandex.passport.internal.report;


public final class ConfirmPhoneSuccessEvent extends Event {
    public static final ConfirmPhoneSuccessEvent INSTANCE = new ConfirmPhoneSuccessEvent(ConfirmPhoneNumberEvent.INSTANCE, "success");


    public ConfirmPhoneSuccessEvent(Event parent, String str) {
        super(parent, str);
    }
}
