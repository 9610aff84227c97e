package com.yandex.passport.internal.report;


/**
 * Event "url" under upgrade: the result of looking up the upgrade URL.
 */
public final class UrlEvent extends Event {
    public static final UrlEvent INSTANCE = new UrlEvent(UpgradeEvent.INSTANCE, "url");


    public UrlEvent(Event parent, String str) {
        super(parent, str);
    }
}
