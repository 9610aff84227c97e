/*
 * Defines the shared get_cache_error event, whose parent passed to Event is the BadgesEvent
 * singleton.
 */
package com.yandex.passport.internal.report;


public final class GetCacheErrorEvent extends Event {
    public static final GetCacheErrorEvent INSTANCE = new GetCacheErrorEvent(BadgesEvent.INSTANCE, "get_cache_error");


    public GetCacheErrorEvent(Event parent, String str) {
        super(parent, str);
    }
}
