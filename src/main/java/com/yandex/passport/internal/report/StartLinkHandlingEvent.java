package com.yandex.passport.internal.report;

import app.ui.callbacks.ActionBase;

/**
 * Event "start_link_handling" under the deeplink container, on the same level as on_create and
 * result.
 */
public final class StartLinkHandlingEvent extends ActionBase {
    public static final StartLinkHandlingEvent INSTANCE = new StartLinkHandlingEvent(DeeplinkEvent.INSTANCE, "start_link_handling");

    public StartLinkHandlingEvent(ActionBase parent, String name) {
        super(parent, name);
    }
}
