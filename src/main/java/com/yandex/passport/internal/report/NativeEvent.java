package com.yandex.passport.internal.report;

import app.ui.callbacks.ActionBase;

public final class NativeEvent extends ActionBase {

    /**
     * Singleton "native" event, a child of SocialAuth.instance in the event hierarchy.
     */
    public static final NativeEvent instance = new NativeEvent(SocialAuth.instance, "native");

    public NativeEvent(ActionBase parent, String name) {
        super(parent, name);
    }
}
