package com.yandex.passport.internal.report;

import app.ui.callbacks.ActionBase;

/**
 * A mid-level container, not a root: its parent is deeplink, and open and finish nest under it.
 */
public final class SliderEvent extends ActionBase {
    public static final SliderEvent INSTANCE = new SliderEvent(DeeplinkEvent.INSTANCE, "slider");

    public SliderEvent(ActionBase parent, String name) {
        super(parent, name);
    }
}
