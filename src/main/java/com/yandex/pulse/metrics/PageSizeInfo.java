/*
 * Reads the memory page size once at class load, after forcing DisplayInfo to initialize.
 */
package com.yandex.pulse.metrics;

import android.system.Os;
import android.system.OsConstants;

import java.util.concurrent.atomic.AtomicReference;

public abstract class PageSizeInfo {
    public static final long pageSize;
    private static long getPageSizeInternal() {
        long size = Os.sysconf(OsConstants._SC_PAGESIZE);
        // A zero or negative sysconf result falls back to 4096 bytes.
        if (size <= 0L) {
            size = 0x1000L;
        }
        return size;
    }

    static {
        // Ensures DisplayInfo is initialized.
        AtomicReference displayMetricsCache = DisplayInfo.displayMetricsCache;
        pageSize = getPageSizeInternal();
    }
}
