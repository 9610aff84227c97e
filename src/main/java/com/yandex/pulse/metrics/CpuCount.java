/*
 * Stores the processor count the runtime reports at class load time.
 */
package com.yandex.pulse.metrics;

public abstract class CpuCount {
    public static final int processorCount;

    static {
        Runtime runtime = Runtime.getRuntime();
        processorCount = runtime.availableProcessors();
    }
}
