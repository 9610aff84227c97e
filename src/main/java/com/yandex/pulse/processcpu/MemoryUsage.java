/*
 * Holds the resident and shared byte counts of one process; UNKNOWN uses -1 for both.
 */
package com.yandex.pulse.processcpu;

public final class MemoryUsage {

    public static final MemoryUsage UNKNOWN;

    public final long residentBytes;
    public final long sharedBytes;

    static {
        UNKNOWN = new MemoryUsage(-1, -1);
    }

    public MemoryUsage(long residentBytes, long sharedBytes) {
        this.residentBytes = residentBytes;
        this.sharedBytes = sharedBytes;
    }
}
