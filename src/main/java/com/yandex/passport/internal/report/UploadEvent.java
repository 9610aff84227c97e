package com.yandex.passport.internal.report;

import app.ui.callbacks.ActionBase;

/**
 * Event "upload" under the dear_diary root event.
 */
public final class UploadEvent extends ActionBase {
    public static final UploadEvent INSTANCE = new UploadEvent(DearDiaryEvent.INSTANCE, "upload");


    public UploadEvent(ActionBase parent, String str) {
        super(parent, str);
    }
}
