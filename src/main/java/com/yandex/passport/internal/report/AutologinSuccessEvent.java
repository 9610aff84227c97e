package com.yandex.passport.internal.report;

import app.ui.callbacks.ActionBase;

/**
 * Event "success" under the autologin container; only its parent sets it apart from other
 * "success" events.
 */
public final class AutologinSuccessEvent extends ActionBase {

    public static final AutologinSuccessEvent INSTANCE = new AutologinSuccessEvent(AutologinEvent.INSTANCE, "success");

    public AutologinSuccessEvent(ActionBase parent, String str) {
        super(parent, str);
    }
}
