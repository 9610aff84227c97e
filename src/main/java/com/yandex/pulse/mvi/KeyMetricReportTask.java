/*
 * Carries one key-metric value. When run, it first sends the value to the owner's reporter under
 * the owner's source, then feeds the metric name and score into the owner's score listener,
 * creating that listener on first use.
 */
package com.yandex.pulse.mvi;

import holder.LazyInstance;

public final class KeyMetricReportTask implements Runnable {
    public final StoreLifecycleTask owner;

    public final String metricName;
    public final long timestamp;
    public final double score;
    public final String category;
    public final String detail;

    public KeyMetricReportTask(StoreLifecycleTask owner, String metricName, long timestamp, double score, String category, String detail) {
        this.owner = owner;
        this.metricName = metricName;
        this.timestamp = timestamp;
        this.score = score;
        this.category = category;
        this.detail = detail;

    }

    @Override
    public final void run() {
        StoreLifecycleTask task = owner;
        task.reporter.reportKeyMetric(task.source, metricName, timestamp, score, category, detail);
        LazyInstance holder = task.listenerHolder;
        ScoreListener listener;
        // The listener is built once from the holder's provider and stored back, so later tasks
        // for the same owner reuse the same calculators. The provider must be a CalculatorFactory,
        // or the cast fails.
        if ((listener = (ScoreListener) holder.instance) == null) {
            listener = (ScoreListener) ((CalculatorFactory) holder.provider).get();
            holder.instance = listener;
        }

        listener.onValue(metricName, score);

    }
}
