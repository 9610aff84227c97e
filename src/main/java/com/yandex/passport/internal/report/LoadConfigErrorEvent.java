package com.yandex.passport.internal.report;

import app.ui.callbacks.ActionBase;

/**
 * Event "load_config_error" under the badges container event.
 */
public final class LoadConfigErrorEvent extends ActionBase {
    public static final LoadConfigErrorEvent INSTANCE = new LoadConfigErrorEvent(BadgesEvent.INSTANCE, "load_config_error");


    public LoadConfigErrorEvent(ActionBase parent, String str) {
        super(parent, str);
    }
}
