/*
 * Owns the shared state for sampling selected processes: the allowed names taken from the keys of
 * params.processToHistogramBaseName, the name-to-pid map, the last samples with their time, and
 * the current MeasurementTask. MeasurementScheduleCallback reads and replaces that state, starting
 * each task on executor after cancelling the previous one. Both histogram recorders divide by the
 * clock ticks per second, and they differ only in their upper bound of 500000 or 10000000 ms.
 */
package com.yandex.pulse.processcpu;

import android.content.Context;

import com.yandex.pulse.ProcessCpuMonitoringParams;

import java.util.Collections;
import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;

import androidx.collection.ArraySet;

import scheduling.MeasurementScheduler;

/**
 * Samples cpu time and memory of the processes named in the monitoring params.
 */
public final class ProcessCpuMonitor implements ProcessCpuListener {

    public static final long ONE_MINUTE_MILLIS;
    public static final long ONE_HOUR_MILLIS;

    public final Context context;
    public final ProcessCpuMonitoringParams params;
    public final MeasurementScheduler statsCallback;
    public final MeasurementScheduleCallback scheduleCallback;
    public final ProcessCpuHistograms cpuTimeRecorder;
    public final ProcessCpuHistogramRecorder longTermRecorder;
    public final com.yandex.pulse.MetricsRecorder metricsRecorder;
    public final CpuStatsCache shortTermCache;
    public final CpuStatsCache longTermCache;
    public final Executor executor;

    /**
     * Null until onStart; replaced by each onStart and set back to null by onStop.
     */
    public MeasurementTask measurementTask;
    public ArraySet allowedProcessNames;

    /**
     * Copied into each new task, whose collect works on its own copy.
     */
    public Map pidsByName;
    public Map lastSamples;
    /**
     * -1 means no sample time; onStop restores this value.
     */
    public long lastSampleTime;

    static {
        ONE_MINUTE_MILLIS = TimeUnit.MINUTES.toMillis(1);
        ONE_HOUR_MILLIS = TimeUnit.HOURS.toMillis(1);
    }

    public ProcessCpuMonitor(Context context, MeasurementScheduler callback, Executor executor, ProcessCpuMonitoringParams params, com.yandex.pulse.MetricsRecorder metricsRecorder) {
        scheduleCallback = new MeasurementScheduleCallback(this);
        allowedProcessNames = new ArraySet(0);
        pidsByName = Collections.emptyMap();
        lastSamples = Collections.emptyMap();
        lastSampleTime = -1;
        this.context = context;
        statsCallback = callback;
        cpuTimeRecorder = new ProcessCpuHistograms(ProcessCpuHistograms.defaultBase, 500000L);
        longTermRecorder = new ProcessCpuHistogramRecorder(ProcessCpuHistograms.defaultBase, 10000000L);
        // The two caches differ only in their type argument.
        shortTermCache = new CpuStatsCache(1);
        longTermCache = new CpuStatsCache(0);
        this.executor = executor;
        this.params = params;
        this.metricsRecorder = metricsRecorder;
        // Every key of the params map becomes an allowed name, and the loop ends through return
        // once the keys run out; an empty map adds nothing.
        Iterator iter = params.processToHistogramBaseName.keySet().iterator();
        do {
            if (!iter.hasNext()) {
                return;
            }
            String processName = (String) iter.next();
            allowedProcessNames.add(processName);
        } while (true);
    }
}
