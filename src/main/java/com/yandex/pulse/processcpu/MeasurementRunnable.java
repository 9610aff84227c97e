/*
 * Runs one MeasurementTask. If the task is not cancelled, it lowers the thread priority, calls
 * collect, flushes binder commands and then sends message 0 to the task's handler.
 */
package com.yandex.pulse.processcpu;

import android.os.Binder;
import android.os.Handler;

public final class MeasurementRunnable implements Runnable {

    public final MeasurementTask task;

    public MeasurementRunnable(MeasurementTask task) {
        this.task = task;
    }

    @Override
    public final void run() {
        MeasurementTask task = this.task;
        Handler handler = task.handler;
        // The flag is read once, so a cancel that arrives during collect does not stop it; a task
        // cancelled before this check sends no message.
        if (!task.cancelled.get()) {
            // The finally block sends the message even when collect throws.
            try {
                // 10 is the Android background priority, below the default of 0.
                android.os.Process.setThreadPriority(10);
                task.collect();
                // Flush pending binder commands.
                Binder.flushPendingCommands();
            } finally {
                // Notify the handler that this run is over.
                handler.sendEmptyMessage(0x0);
            }
        }
    }
}
