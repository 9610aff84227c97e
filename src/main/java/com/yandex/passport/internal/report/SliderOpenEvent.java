package com.yandex.passport.internal.report;

import app.ui.callbacks.ActionBase;

/**
 * Event "open" under the slider, giving the chain deeplink, slider, open.
 */
public final class SliderOpenEvent extends ActionBase {
    public static final SliderOpenEvent INSTANCE = new SliderOpenEvent(SliderEvent.INSTANCE, "open");

    public SliderOpenEvent(ActionBase parent, String str) {
        super(parent, str);
    }
}
