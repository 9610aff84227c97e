package com.yandex.passport.internal.report;

import app.ui.callbacks.ActionBase;

/**
 * Event "launch_browser", reported under the deeplink container event.
 */
public final class LaunchBrowserEvent extends ActionBase {
    public static final LaunchBrowserEvent INSTANCE = new LaunchBrowserEvent(DeeplinkEvent.INSTANCE, "launch_browser");


    public LaunchBrowserEvent(ActionBase parent, String str) {
        super(parent, str);
    }
}
