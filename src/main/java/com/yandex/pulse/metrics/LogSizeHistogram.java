package com.yandex.pulse.metrics;

import histograms.MetricsSessionStore;

public abstract class LogSizeHistogram {
	
	public static final MetricsSessionStore histogram;
	
	static {
		// Registers a histogram with range 1 to 10000 and 50 buckets.
		histogram = com.bumptech.glide.d_2.v(1, 10000, 50, "UMA.LogSize.OnSuccess");
	}
}
