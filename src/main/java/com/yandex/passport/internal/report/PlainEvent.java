/*
 * Event with no shared instance, so callers supply any parent and name themselves.
 */
package com.yandex.passport.internal.report;


public final class PlainEvent extends Event {
    public PlainEvent(Event parent, String str) {
        super(parent, str);
    }
}
