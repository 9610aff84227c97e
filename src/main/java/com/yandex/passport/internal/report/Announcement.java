package com.yandex.passport.internal.report;


/**
 * Root event "announcement": the accounts announcements the SDK receives and sends.
 */
public final class Announcement extends Event {
    public static final Announcement instance = new Announcement(null, "announcement");

    public Announcement(Event parent, String name) {
        super(parent, name);
    }
}
