package com.yandex.passport.internal.report;

import app.ui.callbacks.ActionBase;

/**
 * Event "finish_with_time_out" under the web view warm-up root, as distinct from a plain "finish".
 */
public final class FinishWithTimeOutEvent extends ActionBase {
    public static final FinishWithTimeOutEvent INSTANCE = new FinishWithTimeOutEvent(WarmUpWebViewEvent.INSTANCE, "finish_with_time_out");


    public FinishWithTimeOutEvent(ActionBase parent, String str) {
        super(parent, str);
    }
}
