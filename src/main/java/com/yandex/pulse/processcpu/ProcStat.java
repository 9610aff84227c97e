/*
 * Pairs a startTime with a processor number; UNKNOWN holds -1 for both.
 */
package com.yandex.pulse.processcpu;

public final class ProcStat {

    public static final ProcStat UNKNOWN;

    public final long startTime;
    public final int processor;

    static {
        UNKNOWN = new ProcStat(-1, -1);
    }

    public ProcStat(long startTime, int processor) {
        this.startTime = startTime;
        this.processor = processor;
    }
}
