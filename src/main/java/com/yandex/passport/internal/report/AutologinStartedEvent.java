package com.yandex.passport.internal.report;

import app.ui.callbacks.ActionBase;

/**
 * Event "started" under the autologin container; the name alone repeats in other trees.
 */
public final class AutologinStartedEvent extends ActionBase {

    public static final AutologinStartedEvent INSTANCE = new AutologinStartedEvent(AutologinEvent.INSTANCE, "started");

    public AutologinStartedEvent(ActionBase parent, String str) {
        super(parent, str);
    }
}
