/*
 * Defines the shared register_finished event, whose parent passed to Event is the AuthFlowEvent
 * singleton.
 */
package com.yandex.passport.internal.report;


public final class RegisterFinishedEvent extends Event {
    public static final RegisterFinishedEvent INSTANCE = new RegisterFinishedEvent(AuthFlowEvent.INSTANCE, "register_finished");


    public RegisterFinishedEvent(Event parent, String str) {
        super(parent, str);
    }
}
