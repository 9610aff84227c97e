package com.yandex.passport.internal.report;

import app.ui.callbacks.ActionBase;

public final class ReceivedEvent extends ActionBase {

    /**
     * Singleton "received" event, nested under Announcement.instance as its parent.
     */
    public static final ReceivedEvent instance = new ReceivedEvent(Announcement.instance, "received");

    public ReceivedEvent(ActionBase parent, String name) {
        super(parent, name);
    }
}
