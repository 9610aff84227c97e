/*
 * Defines the shared failed event, whose parent passed to Event is the UpgradeEvent singleton.
 */
package com.yandex.passport.internal.report;


public final class UpgradeFailedEvent extends Event {
    public static final UpgradeFailedEvent INSTANCE = new UpgradeFailedEvent(UpgradeEvent.INSTANCE, "failed");


    public UpgradeFailedEvent(Event parent, String str) {
        super(parent, str);
    }
}
