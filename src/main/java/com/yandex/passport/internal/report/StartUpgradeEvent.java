/*
 * Defines the shared start_upgrade event, whose parent passed to Event is the UpgradeEvent
 * singleton.
 */
package com.yandex.passport.internal.report;


public final class StartUpgradeEvent extends Event {
    public static final StartUpgradeEvent INSTANCE = new StartUpgradeEvent(UpgradeEvent.INSTANCE, "start_upgrade");


    public StartUpgradeEvent(Event parent, String str) {
        super(parent, str);
    }
}
