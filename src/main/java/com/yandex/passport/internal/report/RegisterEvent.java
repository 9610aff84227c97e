/*
 * Defines the shared register event, whose parent is the AuthFlowEvent singleton.
 */
package com.yandex.passport.internal.report;


public final class RegisterEvent extends Event {
    public static final RegisterEvent INSTANCE = new RegisterEvent(AuthFlowEvent.INSTANCE, "register");


    public RegisterEvent(Event parent, String str) {
        super(parent, str);
    }
}
