/*
 * Defines the shared open_enter_phone event, whose parent passed to Event is the UpgradeEvent
 * singleton, beside open_enter_name.
 */
package com.yandex.passport.internal.report;


public final class UpgradeOpenEnterPhoneEvent extends Event {
    public static final UpgradeOpenEnterPhoneEvent INSTANCE = new UpgradeOpenEnterPhoneEvent(UpgradeEvent.INSTANCE, "open_enter_phone");


    public UpgradeOpenEnterPhoneEvent(Event parent, String str) {
        super(parent, str);
    }
}
