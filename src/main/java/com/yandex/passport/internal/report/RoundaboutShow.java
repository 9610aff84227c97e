package com.yandex.passport.internal.report;


/**
 * Event "show" under roundabout: the roundabout was shown with its accounts.
 */
public final class RoundaboutShow extends Event {
    public static final RoundaboutShow instance = new RoundaboutShow(RoundaboutEvent.INSTANCE, "show");


    public RoundaboutShow(Event parent, String str) {
        super(parent, str);
    }
}
