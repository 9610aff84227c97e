package com.yandex.passport.internal.report;

import app.ui.callbacks.ActionBase;

/**
 * Контейнер для событий автологина.
 */
public final class AutologinEvent extends ActionBase {
    /**
     * Has no parent, so this is a top-level name other events nest under.
     */
    public static final AutologinEvent INSTANCE = new AutologinEvent(null, "autologin");

    public AutologinEvent(ActionBase parent, String name) {
        super(parent, name);
    }
}
