package com.yandex.passport.internal.report;

import app.ui.callbacks.ActionBase;

/**
 * Reporting event "limit_exceeded", nested under the "user_info" root event.
 */
public final class LimitExceededEvent extends ActionBase {
    public static final LimitExceededEvent INSTANCE = new LimitExceededEvent(UserInfoEvent.INSTANCE, "limit_exceeded");


    public LimitExceededEvent(ActionBase parent, String str) {
        super(parent, str);
    }
}
