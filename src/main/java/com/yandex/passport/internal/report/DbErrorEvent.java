package com.yandex.passport.internal.report;

import app.ui.callbacks.ActionBase;

/**
 * The reported name "error_work_with_db" differs from the class name; it sits under dear_diary.
 */
public final class DbErrorEvent extends ActionBase {
    public static final DbErrorEvent INSTANCE = new DbErrorEvent(DearDiaryEvent.INSTANCE, "error_work_with_db");


    public DbErrorEvent(ActionBase parent, String str) {
        super(parent, str);
    }
}
