/*
 * Defines the shared cache_update_error event, whose parent passed to Event is the BadgesEvent
 * singleton.
 */
package com.yandex.passport.internal.report;


public final class CacheUpdateErrorEvent extends Event {
    public static final CacheUpdateErrorEvent INSTANCE = new CacheUpdateErrorEvent(BadgesEvent.INSTANCE, "cache_update_error");


    public CacheUpdateErrorEvent(Event parent, String str) {
        super(parent, str);
    }
}
