package com.yandex.passport.internal.report;

import app.ui.callbacks.ActionBase;

/**
 * Root event "user_info"; it has no parent, because null is passed.
 */
public final class UserInfoEvent extends ActionBase {
    public static final UserInfoEvent INSTANCE = new UserInfoEvent(null, "user_info");


    public UserInfoEvent(ActionBase parent, String str) {
        super(parent, str);
    }
}
