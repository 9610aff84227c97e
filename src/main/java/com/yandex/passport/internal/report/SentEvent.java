package com.yandex.passport.internal.report;

import app.ui.callbacks.ActionBase;

public final class SentEvent extends ActionBase {

    /**
     * Singleton "sent" event, nested under Announcement.instance as its parent.
     */
    public static final SentEvent instance = new SentEvent(Announcement.instance, "sent");

    public SentEvent(ActionBase parent, String name) {
        super(parent, name);
    }
}
