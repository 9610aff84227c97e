/*
 * Creates once, on class load, the count histogram named UMA.Large Rejected Log was Discarded with
 * arguments 1, 1000000 and 50.
 */
package com.yandex.pulse.metrics;

import histogram.Histogram;
import histogram.HistogramFactory;

public abstract class RejectedLogHistogram {
	
	public static final Histogram histogram;
	
	static {
		histogram = HistogramFactory.counts(1, 1000000, 50, "UMA.Large Rejected Log was Discarded");
	}
}
