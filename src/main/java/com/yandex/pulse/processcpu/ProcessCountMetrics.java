package com.yandex.pulse.processcpu;

import histogram.Histogram;

public abstract class ProcessCountMetrics {

    public static final Histogram applicationProcessCount;

    static {
        // Histogram of how many processes belong to this package.
        applicationProcessCount = com.bumptech.glide.d_2.x(0x31, "ApplicationProcessCount");
    }
}
