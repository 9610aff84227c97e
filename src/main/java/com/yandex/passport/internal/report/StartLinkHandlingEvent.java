/*
 * Defines the shared start_link_handling event, whose parent passed to Event is the DeeplinkEvent
 * singleton.
 */
package com.yandex.passport.internal.report;


public final class StartLinkHandlingEvent extends Event {
    public static final StartLinkHandlingEvent INSTANCE = new StartLinkHandlingEvent(DeeplinkEvent.INSTANCE, "start_link_handling");

    public StartLinkHandlingEvent(Event parent, String name) {
        super(parent, name);
    }
}
