package com.yandex.passport.internal.report;

import app.ui.callbacks.ActionBase;

/**
 * Event "cache_corrupted" under the badges container event.
 */
public final class CacheCorruptedEvent extends ActionBase {
    public static final CacheCorruptedEvent INSTANCE = new CacheCorruptedEvent(BadgesEvent.INSTANCE, "cache_corrupted");


    public CacheCorruptedEvent(ActionBase parent, String str) {
        super(parent, str);
    }
}
