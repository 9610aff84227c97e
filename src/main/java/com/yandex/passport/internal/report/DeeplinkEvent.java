package com.yandex.passport.internal.report;

import app.ui.callbacks.ActionBase;

/**
 * Контейнер для событий, связанных с диплинком.
 */
public final class DeeplinkEvent extends ActionBase {
    /**
     * Has no parent; the slider container and several leaf events nest under it.
     */
    public static final DeeplinkEvent INSTANCE = new DeeplinkEvent(null, "deeplink");

    public DeeplinkEvent(ActionBase parent, String name) {
        super(parent, name);
    }
}
