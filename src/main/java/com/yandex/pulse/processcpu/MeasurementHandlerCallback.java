package com.yandex.pulse.processcpu;

import android.os.Message;

import messages.MessageCallback;

/** Told on the main thread when a measurement run is over; a cancelled run reports nothing. */
final class MeasurementHandlerCallback implements MessageCallback {
    private final MeasurementTask task;

    MeasurementHandlerCallback(MeasurementTask task) {
        this.task = task;
    }

    @Override
    public void handleMessage(Message msg) {
        if (msg.what == 0 && !task.cancelled.get()) {
            task.callback.onRunFinished();
        }
    }
}
