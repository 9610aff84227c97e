package com.yandex.passport.internal.report;

import app.ui.callbacks.ActionBase;

/**
 * Event "allow_update_cache" under the badges container event.
 */
public final class AllowUpdateCacheEvent extends ActionBase {
    public static final AllowUpdateCacheEvent INSTANCE = new AllowUpdateCacheEvent(BadgesEvent.INSTANCE, "allow_update_cache");


    public AllowUpdateCacheEvent(ActionBase parent, String str) {
        super(parent, str);
    }
}
