/*
 * Defines the shared sign_in_finished event, whose parent passed to Event is the AuthFlowEvent
 * singleton.
 */
package com.yandex.passport.internal.report;


public final class SignInFinishedEvent extends Event {
    public static final SignInFinishedEvent INSTANCE = new SignInFinishedEvent(AuthFlowEvent.INSTANCE, "sign_in_finished");


    public SignInFinishedEvent(Event parent, String str) {
        super(parent, str);
    }
}
