package com.yandex.passport.internal.report;

import app.ui.callbacks.ActionBase;

/**
 * Event "finish" under the web view warm-up root; the slider has its own "finish".
 */
public final class ActivityFinishEvent extends ActionBase {
    public static final ActivityFinishEvent INSTANCE = new ActivityFinishEvent(WarmUpWebViewEvent.INSTANCE, "finish");


    public ActivityFinishEvent(ActionBase parent, String str) {
        super(parent, str);
    }
}
