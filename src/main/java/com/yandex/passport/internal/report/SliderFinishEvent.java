package com.yandex.passport.internal.report;

import app.ui.callbacks.ActionBase;

/**
 * Event "finish" under the slider, which is itself nested under deeplink, so the chain is three
 * levels.
 */
public final class SliderFinishEvent extends ActionBase {
    public static final SliderFinishEvent INSTANCE = new SliderFinishEvent(SliderEvent.INSTANCE, "finish");

    public SliderFinishEvent(ActionBase parent, String str) {
        super(parent, str);
    }
}
