/*
 * Defines the shared register_failed event, whose parent passed to Event is the AuthFlowEvent
 * singleton.
 */
package com.yandex.passport.internal.report;


public final class RegisterFailedEvent extends Event {
    public static final RegisterFailedEvent INSTANCE = new RegisterFailedEvent(AuthFlowEvent.INSTANCE, "register_failed");


    public RegisterFailedEvent(Event parent, String str) {
        super(parent, str);
    }
}
