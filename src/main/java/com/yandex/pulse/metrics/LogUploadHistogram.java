/*
 * Looks up or registers, once on class load, the sparse histogram
 * UMA.LogUpload.ResponseOrErrorCode in the shared HistogramRegistry. An existing entry under that
 * name is reused, and class initialization fails with IllegalStateException if that entry is not a
 * SparseHistogram.
 */
package com.yandex.pulse.metrics;

import histograms.HistogramRegistry;
import histograms.MetricsSessionStore;
import histograms.SparseHistogram;

public abstract class LogUploadHistogram {
	
	public static final MetricsSessionStore histogram;
	
	static {
        final HistogramRegistry instance = HistogramRegistry.getInstance();
        final String name = "UMA.LogUpload.ResponseOrErrorCode";
        MetricsSessionStore register = instance.find(name);
        if (register == null) {
            register = instance.register(new SparseHistogram());
        }
        if (!(register instanceof SparseHistogram)) {
            throw new IllegalStateException("Already registered as non-sparse histogram");
        }
        histogram = register;
	}
}
