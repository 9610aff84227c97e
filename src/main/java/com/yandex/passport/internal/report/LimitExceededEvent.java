/*
 * Defines the shared limit_exceeded event, whose parent passed to Event is the UserInfoEvent
 * singleton.
 */
package com.yandex.passport.internal.report;


public final class LimitExceededEvent extends Event {
    public static final LimitExceededEvent INSTANCE = new LimitExceededEvent(UserInfoEvent.INSTANCE, "limit_exceeded");


    public LimitExceededEvent(Event parent, String str) {
        super(parent, str);
    }
}
