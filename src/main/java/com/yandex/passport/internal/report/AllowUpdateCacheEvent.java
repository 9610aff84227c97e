/*
 * Defines the shared allow_update_cache event, with the BadgesEvent singleton passed as its parent
 * to Event.
 */
package com.yandex.passport.internal.report;


public final class AllowUpdateCacheEvent extends Event {
    public static final AllowUpdateCacheEvent INSTANCE = new AllowUpdateCacheEvent(BadgesEvent.INSTANCE, "allow_update_cache");


    public AllowUpdateCacheEvent(Event parent, String str) {
        super(parent, str);
    }
}
