/*
 * Defines the shared phonish event with a null parent; UpgradeEvent hangs below it.
 */
package com.yandex.passport.internal.report;


public final class PhonishEvent extends Event {
    public static final PhonishEvent INSTANCE = new PhonishEvent(null, "phonish");

    public PhonishEvent(Event parent, String name) {
        super(parent, name);
    }
}
