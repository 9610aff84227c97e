/*
 * Defines the shared open_enter_name event, whose parent passed to Event is the UpgradeEvent
 * singleton.
 */
package com.yandex.passport.internal.report;


public final class OpenEnterNameEvent extends Event {
    public static final OpenEnterNameEvent INSTANCE = new OpenEnterNameEvent(UpgradeEvent.INSTANCE, "open_enter_name");


    public OpenEnterNameEvent(Event parent, String str) {
        super(parent, str);
    }
}
