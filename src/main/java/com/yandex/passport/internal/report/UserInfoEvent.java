/*
 * Defines the shared user_info event with a null parent; limit_exceeded hangs below it.
 */
package com.yandex.passport.internal.report;


public final class UserInfoEvent extends Event {
    public static final UserInfoEvent INSTANCE = new UserInfoEvent(null, "user_info");


    public UserInfoEvent(Event parent, String str) {
        super(parent, str);
    }
}
