package com.yandex.passport.internal.report;

import app.ui.callbacks.ActionBase;

/**
 * Root event "dear_diary" with no parent; db error, methods, params and upload nest under it.
 */
public final class DearDiaryEvent extends ActionBase {
    public static final DearDiaryEvent INSTANCE = new DearDiaryEvent(null, "dear_diary");


    public DearDiaryEvent(ActionBase parent, String str) {
        super(parent, str);
    }
}
