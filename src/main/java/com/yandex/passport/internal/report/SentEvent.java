/*
 * Declares the "sent" reporting event under the Announcement event, shared through one static
 * instance.
 */
package com.yandex.passport.internal.report;


public final class SentEvent extends Event {

    public static final SentEvent instance = new SentEvent(Announcement.instance, "sent");

    public SentEvent(Event parent, String name) {
        super(parent, name);
    }
}
