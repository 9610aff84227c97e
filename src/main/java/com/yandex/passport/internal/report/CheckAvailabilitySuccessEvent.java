package com.yandex.passport.internal.report;

import app.ui.callbacks.ActionBase;

/**
 * Event "check_availability_success" under AuthFlowEvent; it completes the start, success, failed
 * trio.
 */
public final class CheckAvailabilitySuccessEvent extends ActionBase {
    public static final CheckAvailabilitySuccessEvent INSTANCE = new CheckAvailabilitySuccessEvent(AuthFlowEvent.INSTANCE, "check_availability_success");


    public CheckAvailabilitySuccessEvent(ActionBase parent, String str) {
        super(parent, str);
    }
}
