/*
 * Caches the default display's metrics for the whole process and fills the cache on the first
 * request.
 */
package com.yandex.pulse.metrics;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.WindowManager;

import java.util.concurrent.atomic.AtomicReference;

public abstract class DisplayInfo {
    public static final AtomicReference<DisplayMetrics> displayMetricsCache;
    static {
        displayMetricsCache = new AtomicReference<>(null);
    }

    /**
     * Uses double-checked locking. The unlocked read serves the common case, and the second read
     * inside the lock keeps two racing threads from both querying the window manager. Only the
     * first caller's context is used; later calls get the cached metrics whatever context they
     * pass.
     */
    public static DisplayMetrics getDisplayMetrics(Context context) {
        AtomicReference<DisplayMetrics> reference = displayMetricsCache;
        DisplayMetrics metrics = reference.get();
        DisplayMetrics result = metrics;
        if (result == null) {
            synchronized (displayMetricsCache) {
                DisplayMetrics value = reference.get();
                result = value;
                if (result == null) {
                    WindowManager wmgr = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
                    Display display = wmgr.getDefaultDisplay();
                    result = new DisplayMetrics();
                    display.getMetrics(result);
                    reference.set(result);
                }
            }
        }
        return result;
    }
}
