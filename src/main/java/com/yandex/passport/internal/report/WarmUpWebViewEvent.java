package com.yandex.passport.internal.report;

import app.ui.callbacks.ActionBase;

/**
 * Root event for web view warm-up; it has no parent, because null is passed.
 */
public final class WarmUpWebViewEvent extends ActionBase {
    public static final WarmUpWebViewEvent INSTANCE = new WarmUpWebViewEvent(null, "warm_up_web_view");


    public WarmUpWebViewEvent(ActionBase parent, String str) {
        super(parent, str);
    }
}
