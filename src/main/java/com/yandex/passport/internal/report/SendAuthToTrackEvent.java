/*
 * Defines the shared send_auth_to_track event, whose parent passed to Event is the BackendEvent
 * singleton.
 */
package com.yandex.passport.internal.report;


public final class SendAuthToTrackEvent extends Event {
    public static final SendAuthToTrackEvent INSTANCE = new SendAuthToTrackEvent(BackendEvent.INSTANCE, "send_auth_to_track");


    public SendAuthToTrackEvent(Event parent, String str) {
        super(parent, str);
    }
}
