/*
 * Defines the shared on_create event, whose parent passed to Event is the DeeplinkEvent singleton
 * instance.
 */
package com.yandex.passport.internal.report;


public final class DeeplinkOnCreateEvent extends Event {
    public static final DeeplinkOnCreateEvent INSTANCE = new DeeplinkOnCreateEvent(DeeplinkEvent.INSTANCE, "on_create");


    public DeeplinkOnCreateEvent(Event parent, String str) {
        super(parent, str);
    }
}
