package com.yandex.passport.internal.report;

import app.ui.callbacks.ActionBase;

/**
 * Event "activity_destroy" under the web view warm-up root event.
 */
public final class ActivityDestroyEvent extends ActionBase {
    public static final ActivityDestroyEvent INSTANCE = new ActivityDestroyEvent(WarmUpWebViewEvent.INSTANCE, "activity_destroy");


    public ActivityDestroyEvent(ActionBase parent, String str) {
        super(parent, str);
    }
}
