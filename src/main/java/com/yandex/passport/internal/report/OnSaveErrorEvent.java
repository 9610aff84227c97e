package com.yandex.passport.internal.report;

import app.ui.callbacks.ActionBase;

public final class OnSaveErrorEvent extends ActionBase {

    /**
     * Singleton "on_save_error" event, nested under LinkAuth.instance as its parent.
     */
    public static final OnSaveErrorEvent instance = new OnSaveErrorEvent(LinkAuth.instance, "on_save_error");

    public OnSaveErrorEvent(ActionBase parent, String name) {
        super(parent, name);
    }
}
