package com.yandex.passport.internal.report;

import app.ui.callbacks.ActionBase;

/**
 * Event "check_availability_start" under AuthFlowEvent; it pairs with the success and failed
 * events.
 */
public final class CheckAvailabilityStartEvent extends ActionBase {
    public static final CheckAvailabilityStartEvent INSTANCE = new CheckAvailabilityStartEvent(AuthFlowEvent.INSTANCE, "check_availability_start");


    public CheckAvailabilityStartEvent(ActionBase parent, String str) {
        super(parent, str);
    }
}
