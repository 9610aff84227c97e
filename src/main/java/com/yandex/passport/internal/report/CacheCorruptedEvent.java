/*
 * Defines the shared cache_corrupted event, whose parent passed to Event is the BadgesEvent
 * singleton.
 */
package com.yandex.passport.internal.report;


public final class CacheCorruptedEvent extends Event {
    public static final CacheCorruptedEvent INSTANCE = new CacheCorruptedEvent(BadgesEvent.INSTANCE, "cache_corrupted");


    public CacheCorruptedEvent(Event parent, String str) {
        super(parent, str);
    }
}
