package com.yandex.passport.internal.report;

import app.ui.callbacks.ActionBase;

public final class RenderEvent extends ActionBase {

    /**
     * Singleton "render" event, reported as a child of SafeBouncerRenderer.instance.
     */
    public static final RenderEvent instance = new RenderEvent(SafeBouncerRenderer.instance, "render");

    public RenderEvent(ActionBase parent, String name) {
        super(parent, name);
    }
}
