package com.yandex.passport.internal.report;

import app.ui.callbacks.ActionBase;

/**
 * Reporting event "error" under the deeplink container, which is not the same as the backend
 * "error".
 */
public final class DeeplinkErrorEvent extends ActionBase {
    public static final DeeplinkErrorEvent INSTANCE = new DeeplinkErrorEvent(DeeplinkEvent.INSTANCE, "error");


    public DeeplinkErrorEvent(ActionBase parent, String str) {
        super(parent, str);
    }
}
