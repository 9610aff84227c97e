/*
 * Dispatches lifecycle events for a ScreenshotDisabler. Calls flagged skipped return at once, and
 * only ON_CREATE and ON_DESTROY are acted on, each only when no logger is given or the logger's a
 * check on that event's name returns true.
 */
package com.yandex.passport.internal.ui.util;

import Y4.w_2;

import androidx.lifecycle.j_2;
import androidx.lifecycle.o_2;

public class ScreenshotDisabler_LifecycleAdapter implements j_2 {
    public ScreenshotDisabler_LifecycleAdapter(ScreenshotDisabler screenshotDisabler) {
    }

    @Override // androidx.lifecycle.j_2
    public final void a(o_2 event, boolean skipped, w_2 logger) {
        boolean hasLogger = logger != null;
        if (skipped) {
            return;
        }
        if (event == o_2.ON_CREATE) {
            if (!hasLogger || logger.a("onCreate")) {
                throw null;
            }
        } else if (event == o_2.ON_DESTROY && (!hasLogger || logger.a("onDestroy"))) {
            throw null;
        }
    }
}
