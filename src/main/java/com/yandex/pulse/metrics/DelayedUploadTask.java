/*
 * Schedules the LogTask it was built with, after a delay picked from the MetricsController's
 * current network connection type.
 */
package com.yandex.pulse.metrics;

import com.yandex.pulse.utils.RunnableScheduler;

import java.util.concurrent.TimeUnit;

public final class DelayedUploadTask extends RunnableScheduler {

	public static final long UPLOAD_DELAY_MS = TimeUnit.SECONDS.toMillis(15L);
    public final HistogramCallback owner;

    public DelayedUploadTask(final LogTask context, HistogramCallback owner) {
        super(context);
        this.owner = owner;
    }

    public final void scheduleSend() {
        // The owner chain must be a HistogramCallback whose owner is a MetricsController, or these
        // casts throw ClassCastException.
        final int connectionType = ((MetricsController) owner.owner).networkChangeDetector.connectionType;
        // Connection types 3, 4 and 5 take MetricsController.longDelayMillis; every other value,
        // unknown ones included, takes shortDelayMillis.
        switch (connectionType) {
            case 3:
            case 4:
            case 5:
                this.schedule(MetricsController.longDelayMillis);
                break;
            default:
            	this.schedule(MetricsController.shortDelayMillis);
        }
    }
}
