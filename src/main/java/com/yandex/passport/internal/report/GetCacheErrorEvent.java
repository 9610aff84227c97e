package com.yandex.passport.internal.report;

import app.ui.callbacks.ActionBase;

/**
 * Event "get_cache_error" under the badges container event.
 */
public final class GetCacheErrorEvent extends ActionBase {
    public static final GetCacheErrorEvent INSTANCE = new GetCacheErrorEvent(BadgesEvent.INSTANCE, "get_cache_error");


    public GetCacheErrorEvent(ActionBase parent, String str) {
        super(parent, str);
    }
}
