/*
 * Defines the shared success event, whose parent passed to Event is the UpgradeEvent singleton.
 */
package com.yandex.passport.internal.report;


public final class UpgradeSuccessEvent extends Event {
    public static final UpgradeSuccessEvent INSTANCE = new UpgradeSuccessEvent(UpgradeEvent.INSTANCE, "success");


    public UpgradeSuccessEvent(Event parent, String str) {
        super(parent, str);
    }
}
