/*
 * Adds nothing to ProcessCpuHistograms; the constructor passes both arguments straight to it.
 */
package com.yandex.pulse.processcpu;

public final class ProcessCpuHistogramRecorder extends ProcessCpuHistograms {
    public ProcessCpuHistogramRecorder(long divisor, long maxMillis) {
        super(divisor, maxMillis);
    }
}
