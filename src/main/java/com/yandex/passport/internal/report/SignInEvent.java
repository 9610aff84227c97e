/*
 * Defines the shared sign_in event, whose parent is the AuthFlowEvent singleton.
 */
package com.yandex.passport.internal.report;


public final class SignInEvent extends Event {
    public static final SignInEvent INSTANCE = new SignInEvent(AuthFlowEvent.INSTANCE, "sign_in");


    public SignInEvent(Event parent, String str) {
        super(parent, str);
    }
}
