package com.yandex.passport.internal.report;

import app.ui.callbacks.ActionBase;

/**
 * Event "params" under the dear_diary root event.
 */
public final class ParamsEvent extends ActionBase {
    public static final ParamsEvent INSTANCE = new ParamsEvent(DearDiaryEvent.INSTANCE, "params");


    public ParamsEvent(ActionBase parent, String str) {
        super(parent, str);
    }
}
