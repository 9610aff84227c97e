package com.yandex.passport.internal.report;

import app.ui.callbacks.ActionBase;

/**
 * Root event "phonish" with no parent; upgrade is nested under it.
 */
public final class PhonishEvent extends ActionBase {
    public static final PhonishEvent INSTANCE = new PhonishEvent(null, "phonish");

    public PhonishEvent(ActionBase parent, String name) {
        super(parent, name);
    }
}
