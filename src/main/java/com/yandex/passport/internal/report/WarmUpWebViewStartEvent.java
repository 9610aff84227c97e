package com.yandex.passport.internal.report;

import app.ui.callbacks.ActionBase;

/**
 * Event "start" under the web view warm-up root event.
 */
public final class WarmUpWebViewStartEvent extends ActionBase {
    public static final WarmUpWebViewStartEvent INSTANCE = new WarmUpWebViewStartEvent(WarmUpWebViewEvent.INSTANCE, "start");


    public WarmUpWebViewStartEvent(ActionBase parent, String str) {
        super(parent, str);
    }
}
