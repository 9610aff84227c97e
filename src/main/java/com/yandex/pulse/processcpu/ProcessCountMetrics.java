/*
 * Holds the static enumeration histogram that MeasurementTask.collect fills with the number of
 * running processes of this package.
 */
package com.yandex.pulse.processcpu;

import histogram.Histogram;
import histogram.HistogramFactory;

public abstract class ProcessCountMetrics {

    public static final Histogram applicationProcessCount;

    static {
        applicationProcessCount = HistogramFactory.enumeration(0x31, "ApplicationProcessCount");
    }
}
