package com.yandex.pulse.processcpu;

import android.os.Message;

import messages.MessageCallback;

/**
 * Told on the main thread when a measurement run is over: the monitor takes the run's names, pids
 * and samples for the next run; a cancelled run hands on and reports nothing.
 */
final class MeasurementHandlerCallback implements MessageCallback {
    private final MeasurementTask task;

    MeasurementHandlerCallback(MeasurementTask task) {
        this.task = task;
    }

    @Override
    public void handleMessage(Message msg) {
        if (msg.what == 0 && !task.cancelled.get()) {
            ProcessCpuMonitor monitor = (ProcessCpuMonitor) task.listener;
            monitor.allowedProcessNames = task.allowedNames;
            monitor.pidsByName = task.pidsByName;
            monitor.lastSamples = task.results;
            monitor.lastSampleTime = task.startUptimeMillis;
            task.callback.onRunFinished();
        }
    }
}
