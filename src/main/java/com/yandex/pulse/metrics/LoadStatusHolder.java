package com.yandex.pulse.metrics;

import histogram.MetricsSessionStore;

/**
 * Holds the shared histogram for MetricsState load status results.
 */
public abstract class LoadStatusHolder {
    public static final MetricsSessionStore loadStatus =
            com.bumptech.glide.d_2.x(3, "MetricsState.LoadStatus");
}
