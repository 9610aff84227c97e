package com.yandex.passport.internal.report;

import app.ui.callbacks.ActionBase;

/**
 * Has no INSTANCE, unlike its siblings, so each caller builds one with its own parent and name.
 */
public final class PlainEvent extends ActionBase {
    public PlainEvent(ActionBase parent, String str) {
        super(parent, str);
    }
}
