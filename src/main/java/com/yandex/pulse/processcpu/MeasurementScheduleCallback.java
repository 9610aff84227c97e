/*
 * Connects the scheduler to ProcessCpuMonitor. onStart cancels any current MeasurementTask and
 * starts a new one on the monitor's executor. onStop cancels the current task and resets the
 * monitor's last sample time and samples. Both write the monitor's measurementTask field directly.
 */
package com.yandex.pulse.processcpu;

import java.util.Collections;
import java.util.Map;

import scheduling.ScheduleListener;
import scheduling.ScheduledRun;

public final class MeasurementScheduleCallback implements ScheduleListener {

    public final com.yandex.pulse.processcpu.ProcessCpuMonitor monitor;

    public MeasurementScheduleCallback(com.yandex.pulse.processcpu.ProcessCpuMonitor monitor) {
        this.monitor = monitor;
    }

    @Override
    public final void onStop() {
        com.yandex.pulse.processcpu.ProcessCpuMonitor monitor = this.monitor;
        MeasurementTask task = monitor.measurementTask;
        if (task != null) {
            // Setting the flag only keeps a run that has not started from collecting; a collect
            // already in progress finishes.
            task.cancelled.set(true);
            monitor.measurementTask = null;
        }
        // -1 and an empty map are the values the monitor starts with.
        monitor.lastSampleTime = -1;
        monitor.lastSamples = Collections.emptyMap();
    }

    @Override
    public final void onStart(ScheduledRun callback) {
        com.yandex.pulse.processcpu.ProcessCpuMonitor monitor = this.monitor;
        MeasurementTask task = monitor.measurementTask;
        if (task != null) {
            task.cancelled.set(true);
            monitor.measurementTask = null;
        }
        androidx.collection.ArraySet allowedNames = monitor.allowedProcessNames;
        Map pidsByName = monitor.pidsByName;
        // The task copies the names and the pid map, so collect changes only its own copies and
        // not the monitor's collections.
        MeasurementTask newTask = new MeasurementTask(monitor.context, monitor, allowedNames, pidsByName, callback);
        // Stored before execute, so a later onStart or onStop can find this task and cancel it.
        monitor.measurementTask = newTask;
        MeasurementRunnable runnable = new MeasurementRunnable(newTask);
        monitor.executor.execute(runnable);
    }
}
