package com.yandex.passport.internal.report;

import app.ui.callbacks.ActionBase;

public final class ShowActivityEvent extends ActionBase {

    /**
     * Singleton "show_activity" event, a child of SocialAuth.instance in the event hierarchy.
     */
    public static final ShowActivityEvent instance = new ShowActivityEvent(SocialAuth.instance, "show_activity");

    public ShowActivityEvent(ActionBase parent, String name) {
        super(parent, name);
    }
}
