/*
 * Defines the shared check_availability_failed event, whose parent passed to Event is the
 * AuthFlowEvent singleton, alongside the start and success checks.
 */
package com.yandex.passport.internal.report;


public final class CheckAvailabilityFailedEvent extends Event {
    public static final CheckAvailabilityFailedEvent INSTANCE = new CheckAvailabilityFailedEvent(AuthFlowEvent.INSTANCE, "check_availability_failed");


    public CheckAvailabilityFailedEvent(Event parent, String str) {
        super(parent, str);
    }
}
