/*
 * Defines the shared check_availability_start event, whose parent passed to Event is the
 * AuthFlowEvent singleton.
 */
package com.yandex.passport.internal.report;


public final class CheckAvailabilityStartEvent extends Event {
    public static final CheckAvailabilityStartEvent INSTANCE = new CheckAvailabilityStartEvent(AuthFlowEvent.INSTANCE, "check_availability_start");


    public CheckAvailabilityStartEvent(Event parent, String str) {
        super(parent, str);
    }
}
