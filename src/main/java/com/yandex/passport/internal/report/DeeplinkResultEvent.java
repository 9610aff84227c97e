package com.yandex.passport.internal.report;

import app.ui.callbacks.ActionBase;

/**
 * Event "result" under the deeplink container event.
 */
public final class DeeplinkResultEvent extends ActionBase {
    public static final DeeplinkResultEvent INSTANCE = new DeeplinkResultEvent(DeeplinkEvent.INSTANCE, "result");


    public DeeplinkResultEvent(ActionBase parent, String name) {
        super(parent, name);
    }
}
