/*
 * Reads the kernel clock-tick rate once at class load, after forcing DisplayInfo to initialize,
 * and exposes it as a constant.
 */
package com.yandex.pulse.metrics;

import android.system.Os;
import android.system.OsConstants;

import java.util.concurrent.atomic.AtomicReference;

public abstract class ClockTicksInfo {
    public static final long clockTicksPerSecond;
    private static long getClockTicksPerSecondInternal() {
        long ticks = Os.sysconf(OsConstants._SC_CLK_TCK);
        // A zero or negative sysconf result falls back to 100 ticks per second.
        if (ticks <= 0L) {
            ticks = 100L;
        }
        return ticks;
    }

    static {
        // Ensures DisplayInfo is initialized.
        AtomicReference displayMetricsCache = DisplayInfo.displayMetricsCache;
        clockTicksPerSecond = getClockTicksPerSecondInternal();
    }
}
