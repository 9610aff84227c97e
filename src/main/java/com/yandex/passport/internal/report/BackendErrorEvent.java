/*
 * Defines the shared error event, placed under the BackendEvent singleton passed to Event as
 * parent.
 */
package com.yandex.passport.internal.report;


public final class BackendErrorEvent extends Event {
    public static final BackendErrorEvent INSTANCE = new BackendErrorEvent(BackendEvent.INSTANCE, "error");


    public BackendErrorEvent(Event parent, String str) {
        super(parent, str);
    }
}
