package com.yandex.passport.internal.report;

import app.ui.callbacks.ActionBase;

/**
 * Event "send_auth_to_track" reported under the backend container event.
 */
public final class SendAuthToTrackEvent extends ActionBase {
    public static final SendAuthToTrackEvent INSTANCE = new SendAuthToTrackEvent(BackendEvent.INSTANCE, "send_auth_to_track");


    public SendAuthToTrackEvent(ActionBase parent, String str) {
        super(parent, str);
    }
}
