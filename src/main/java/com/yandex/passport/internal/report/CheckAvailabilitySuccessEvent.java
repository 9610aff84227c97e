/*
 * Defines the shared check_availability_success event, whose parent passed to Event is the
 * AuthFlowEvent singleton instance.
 */
package com.yandex.passport.internal.report;


public final class CheckAvailabilitySuccessEvent extends Event {
    public static final CheckAvailabilitySuccessEvent INSTANCE = new CheckAvailabilitySuccessEvent(AuthFlowEvent.INSTANCE, "check_availability_success");


    public CheckAvailabilitySuccessEvent(Event parent, String str) {
        super(parent, str);
    }
}
