/*
 * Defines the shared upgrade event under the PhonishEvent singleton; the upgrade step events use
 * it as parent.
 */
package com.yandex.passport.internal.report;


public final class UpgradeEvent extends Event {
    public static final UpgradeEvent INSTANCE = new UpgradeEvent(PhonishEvent.INSTANCE, "upgrade");

    public UpgradeEvent(Event parent, String name) {
        super(parent, name);
    }
}
