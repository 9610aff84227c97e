/*
 * Receives a histogram and its samples and appends them to the report being built by the
 * MetricsController held in owner. Samples go to the builder's shared histogramRecorder when no
 * component is current, or otherwise to a per-component recorder in perUserLogs keyed by
 * currentComponentId. In both cases the stored name is the controller's histogramPrefix followed
 * by the histogram name.
 */
package com.yandex.pulse.metrics;

import histograms.MetricsSessionStore;
import sampling.UseCase;

import java.util.HashMap;

public final class HistogramCallback {

	/**
	 * Untyped: onHistogram and DelayedUploadTask cast it to MetricsController, while LogTask
	 * constructs one around an UploadTask.
	 */
	public final Object owner;

	public HistogramCallback(Object owner) {
		super();
		this.owner = owner;
	}

	public void onHistogram(MetricsSessionStore histogram, final UseCase samplesCollection) {
        MetricsController metricsController = (MetricsController) owner;
        // The controller's sessionHolder.builder must be a MetricsReportBuilder, or this cast
        // throws.
        MetricsReportBuilder builder = (MetricsReportBuilder) metricsController.sessionHolder.builder;

        String componentId = metricsController.currentComponentId;
        String name = histogram.histogramName;
        if (componentId == null) {
            String histogramPrefix = metricsController.histogramPrefix;
            MetricsReportBuilder.addHistogramSamples(builder.histogramRecorder, histogramPrefix, name, samplesCollection);
        } else {
            String histogramPrefix = metricsController.histogramPrefix;
            HashMap perUserLogs = builder.perUserLogs;
            // Created on the component's first histogram, so later histograms for the same
            // component land in the same recorder.
            if (!perUserLogs.containsKey(componentId)) {
                perUserLogs.put(componentId, new DaysLimitException());
            }
            DaysLimitException histogramRecorder = (DaysLimitException) perUserLogs.get(componentId);
            MetricsReportBuilder.addHistogramSamples(histogramRecorder, histogramPrefix, name, samplesCollection);
        }
    }
}
