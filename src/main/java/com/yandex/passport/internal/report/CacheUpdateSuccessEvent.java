/*
 * Defines the shared cache_update_success event, whose parent passed to Event is the BadgesEvent
 * singleton.
 */
package com.yandex.passport.internal.report;


public final class CacheUpdateSuccessEvent extends Event {
    public static final CacheUpdateSuccessEvent INSTANCE = new CacheUpdateSuccessEvent(BadgesEvent.INSTANCE, "cache_update_success");


    public CacheUpdateSuccessEvent(Event parent, String str) {
        super(parent, str);
    }
}
