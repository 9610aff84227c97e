/*
 * Turns cpu time deltas into millisecond values and records them in one histogram per name. Each
 * histogram is created on first use and cached in histograms.
 */
package com.yandex.pulse.processcpu;

import androidx.collection.SimpleArrayMap;

import com.yandex.pulse.metrics.ClockTicksInfo;
import com.yandex.pulse.metrics.DisplayInfo;

import histogram.Histogram;
import histogram.HistogramFactory;

import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

public class ProcessCpuHistograms {

    public static final long defaultBase;
    public final long maxMillis;
    public final long divisor;
    public final SimpleArrayMap histograms;

    static {
        // Loaded before the clock ticks value is read.
        AtomicReference cache = DisplayInfo.displayMetricsCache;
        defaultBase = ClockTicksInfo.clockTicksPerSecond;
    }

    public ProcessCpuHistograms(long divisor, long maxMillis) {
        this.histograms = new SimpleArrayMap(0);
        this.divisor = divisor;
        this.maxMillis = maxMillis;
    }

    public final void recordCpuTime(String name, long cpuDelta, long clockTicksPerSecond, long processorCount) {
        // Integer division truncates at each step: delta 200, four processors, divisor 100 and 100
        // ticks per second give 800000 / 100 / 100 = 80 ms.
        long timeMillis = (cpuDelta * 1000L * processorCount) / divisor / clockTicksPerSecond;
        Histogram histogram = (Histogram) histograms.get(name);
        if (histogram == null) {
            TimeUnit unit = TimeUnit.MILLISECONDS;
            HistogramFactory builder = HistogramFactory.getInstance();
            // toMillis on MILLISECONDS returns its input unchanged, so the range runs from 10 to
            // maxMillis milliseconds, in 100 buckets.
            long minNanos = unit.toMillis(10L);
            long maxNanos = unit.toMillis(maxMillis);
            int bucketCount = 100;
            histogram = builder.createHistogram(Histogram.fromMillis(minNanos), Histogram.fromMillis(maxNanos), bucketCount, name);
            // Cached, so each name's histogram is built only once and later calls reuse it.
            histograms.put(name, histogram);
        }
        histogram.recordTime(timeMillis, TimeUnit.MILLISECONDS);
    }
}
