/*
 * Holds one shared enumeration histogram with three buckets, created once when the class loads.
 */
package com.yandex.pulse.metrics;

import histogram.Histogram;
import histogram.HistogramFactory;

public abstract class LoadStatusHolder {
    public static final Histogram loadStatus =
            HistogramFactory.enumeration(3, "MetricsState.LoadStatus");
}
