package com.yandex.passport.internal.report;

import app.ui.callbacks.ActionBase;

/**
 * Event "cache_update_error" under badges, which pairs with cache_update_success.
 */
public final class CacheUpdateErrorEvent extends ActionBase {
    public static final CacheUpdateErrorEvent INSTANCE = new CacheUpdateErrorEvent(BadgesEvent.INSTANCE, "cache_update_error");


    public CacheUpdateErrorEvent(ActionBase parent, String str) {
        super(parent, str);
    }
}
