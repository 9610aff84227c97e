package com.yandex.passport.internal.report;

import app.ui.callbacks.ActionBase;

/**
 * Event "methods" under the dear_diary root event.
 */
public final class MethodsEvent extends ActionBase {
    public static final MethodsEvent INSTANCE = new MethodsEvent(DearDiaryEvent.INSTANCE, "methods");


    public MethodsEvent(ActionBase parent, String str) {
        super(parent, str);
    }
}
