/*
 * Defines the shared sign_in_failed event, whose parent is the AuthFlowEvent singleton instance.
 */
package com.yandex.passport.internal.report;


public final class SignInFailedEvent extends Event {
    public static final SignInFailedEvent INSTANCE = new SignInFailedEvent(AuthFlowEvent.INSTANCE, "sign_in_failed");


    public SignInFailedEvent(Event parent, String str) {
        super(parent, str);
    }
}
