package com.yandex.passport.internal.report;

import app.ui.callbacks.ActionBase;

/**
 * Event "on_create" under the deeplink container event.
 */
public final class DeeplinkOnCreateEvent extends ActionBase {
    public static final DeeplinkOnCreateEvent INSTANCE = new DeeplinkOnCreateEvent(DeeplinkEvent.INSTANCE, "on_create");


    public DeeplinkOnCreateEvent(ActionBase parent, String str) {
        super(parent, str);
    }
}
