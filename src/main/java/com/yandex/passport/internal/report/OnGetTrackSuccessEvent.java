package com.yandex.passport.internal.report;

import app.ui.callbacks.ActionBase;

public final class OnGetTrackSuccessEvent extends ActionBase {

    /**
     * Singleton event named "on_get_track_success", nested under LinkAuth.instance as its parent.
     */
    public static final OnGetTrackSuccessEvent instance = new OnGetTrackSuccessEvent(LinkAuth.instance, "on_get_track_success");

    public OnGetTrackSuccessEvent(ActionBase parent, String name) {
        super(parent, name);
    }
}
