/*
 * Defines the shared result event, whose parent passed to Event is the DeeplinkEvent singleton.
 */
package com.yandex.passport.internal.report;


public final class DeeplinkResultEvent extends Event {
    public static final DeeplinkResultEvent INSTANCE = new DeeplinkResultEvent(DeeplinkEvent.INSTANCE, "result");


    public DeeplinkResultEvent(Event parent, String name) {
        super(parent, name);
    }
}
