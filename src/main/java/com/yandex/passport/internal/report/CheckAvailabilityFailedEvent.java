package com.yandex.passport.internal.report;

import app.ui.callbacks.ActionBase;

/**
 * Event "check_availability_failed" under AuthFlowEvent, one of a start, success and failed trio.
 */
public final class CheckAvailabilityFailedEvent extends ActionBase {
    public static final CheckAvailabilityFailedEvent INSTANCE = new CheckAvailabilityFailedEvent(AuthFlowEvent.INSTANCE, "check_availability_failed");


    public CheckAvailabilityFailedEvent(ActionBase parent, String str) {
        super(parent, str);
    }
}
