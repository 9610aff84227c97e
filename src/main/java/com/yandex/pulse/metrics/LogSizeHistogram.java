/*
 * Creates once, on class load, the count histogram UMA.LogSize.OnSuccess with arguments 1, 10000
 * and 50.
 */
package com.yandex.pulse.metrics;

import histogram.Histogram;
import histogram.HistogramFactory;

public abstract class LogSizeHistogram {
	
	public static final Histogram histogram;
	
	static {
		histogram = HistogramFactory.counts(1, 10000, 50, "UMA.LogSize.OnSuccess");
	}
}
