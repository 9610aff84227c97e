/*
 * Declares the "received" reporting event under the Announcement event, exposed as one shared
 * static instance.
 */
package com.yandex.passport.internal.report;


public final class ReceivedEvent extends Event {

    public static final ReceivedEvent instance = new ReceivedEvent(Announcement.instance, "received");

    public ReceivedEvent(Event parent, String name) {
        super(parent, name);
    }
}
