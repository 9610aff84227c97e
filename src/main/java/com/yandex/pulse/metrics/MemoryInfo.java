/*
 * Computes total physical memory once at class load as page count times page size, after forcing
 * DisplayInfo to initialize.
 */
package com.yandex.pulse.metrics;

import android.system.Os;
import android.system.OsConstants;

import java.util.concurrent.atomic.AtomicReference;

public abstract class MemoryInfo {
    public static final long physicalMemoryBytes;

    private static long getPhysicalMemoryBytesInternal() {
        long pages = Os.sysconf(OsConstants._SC_PHYS_PAGES);
        long size = Os.sysconf(OsConstants._SC_PAGESIZE);
        long bytes = 0L;
        // A -1 from either sysconf query yields 0. Otherwise, for example, 2,000,000 pages of 4096
        // bytes give 8,192,000,000 bytes.
        if (pages != -1 && size != -1) {
            bytes = pages * size;
        }
        return bytes;
    }

    static {
        // Ensures DisplayInfo is initialized.
        AtomicReference displayMetricsCache = DisplayInfo.displayMetricsCache;
        physicalMemoryBytes = getPhysicalMemoryBytesInternal();
    }
}
