package com.yandex.passport.internal.report;


/**
 * Event "show" under badges: the badges shown per account.
 */
public final class ShowBadgesEvent extends Event {
    public static final ShowBadgesEvent instance = new ShowBadgesEvent(BadgesEvent.INSTANCE, "show");


    public ShowBadgesEvent(Event parent, String str) {
        super(parent, str);
    }
}
