/*
 * Receives the reports emitted for a Named source: single additional or key metrics with two text
 * payloads, and total scores with the per-metric scores behind them.
 */
package com.yandex.pulse.mvi;

import java.util.Map;

public interface MetricReporter {
    void reportAdditionalMetric(Named source, String metricName, long timestamp, String payload1, String payload2);

    void reportKeyMetric(Named source, String metricName, long timestamp, double score,
        String payload1, String payload2);

    void reportTotalScore(Named source, String metricName, double totalScore, Map scores);

    void reportTotalScoreStartupSpecific(Named source, String metricName, double totalScore, Map scores,
        String payload);
}
