/*
 * A parentless event "roundabout". Events built with INSTANCE as parent report as
 * "roundabout.<name>".
 */
package com.yandex.passport.internal.report;


/**
 * Container for the account roundabout's events.
 */
public final class RoundaboutEvent extends Event {
    public static final RoundaboutEvent INSTANCE = new RoundaboutEvent(null, "roundabout");


    public RoundaboutEvent(Event parent, String str) {
        super(parent, str);
    }
}
