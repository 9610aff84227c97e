/*
 * Defines the shared error event, whose parent passed to Event is the DeeplinkEvent singleton.
 */
package com.yandex.passport.internal.report;


public final class DeeplinkErrorEvent extends Event {
    public static final DeeplinkErrorEvent INSTANCE = new DeeplinkErrorEvent(DeeplinkEvent.INSTANCE, "error");


    public DeeplinkErrorEvent(Event parent, String str) {
        super(parent, str);
    }
}
