package com.yandex.passport.internal.report;


/**
 * Event "inited_by_host" under upgrade: the host app started an account upgrade.
 */
public final class UpgradeInitedByHostEvent extends Event {
    public static final UpgradeInitedByHostEvent INSTANCE = new UpgradeInitedByHostEvent(UpgradeEvent.INSTANCE, "inited_by_host");


    public UpgradeInitedByHostEvent(Event parent, String str) {
        super(parent, str);
    }
}
