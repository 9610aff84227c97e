package com.yandex.passport.internal.report;

import app.ui.callbacks.ActionBase;

/**
 * Event "click_account" under the badges container event.
 */
public final class ClickAccountEvent extends ActionBase {
    public static final ClickAccountEvent INSTANCE = new ClickAccountEvent(BadgesEvent.INSTANCE, "click_account");


    public ClickAccountEvent(ActionBase parent, String str) {
        super(parent, str);
    }
}
