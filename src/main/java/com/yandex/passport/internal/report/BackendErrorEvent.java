package com.yandex.passport.internal.report;

import app.ui.callbacks.ActionBase;

/**
 * Event "error" under the backend container; the same leaf name is also used under deeplink.
 */
public final class BackendErrorEvent extends ActionBase {
    public static final BackendErrorEvent INSTANCE = new BackendErrorEvent(BackendEvent.INSTANCE, "error");


    public BackendErrorEvent(ActionBase parent, String str) {
        super(parent, str);
    }
}
