package com.yandex.passport.internal.report;

import app.ui.callbacks.ActionBase;

/**
 * Reporting event "on_init_success", a child of the "am_diagnostic" root event.
 */
public final class OnInitSuccessEvent extends ActionBase {
    public static final OnInitSuccessEvent INSTANCE = new OnInitSuccessEvent(AmDiagnosticEvent.INSTANCE, "on_init_success");


    public OnInitSuccessEvent(ActionBase parent, String str) {
        super(parent, str);
    }
}
