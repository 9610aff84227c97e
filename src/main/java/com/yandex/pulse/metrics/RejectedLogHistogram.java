package com.yandex.pulse.metrics;

import histograms.MetricsSessionStore;

public abstract class RejectedLogHistogram {
	
	public static final MetricsSessionStore histogram;
	
	static {
		// Registers a histogram with range 1 to 1000000 and 50 buckets.
		histogram = com.bumptech.glide.d_2.v(1, 1000000, 50, "UMA.Large Rejected Log was Discarded");
	}
}
