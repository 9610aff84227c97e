package com.yandex.passport.internal.report;


/**
 * Event "hide" under roundabout: the roundabout was closed.
 */
public final class RoundaboutHide extends Event {
    public static final RoundaboutHide instance = new RoundaboutHide(RoundaboutEvent.INSTANCE, "hide");


    public RoundaboutHide(Event parent, String str) {
        super(parent, str);
    }
}
