package com.yandex.pulse.mvi;

import java.util.Map;

import challenge.EmitChallengeEventContinuation;
import holder.LazyInstance;

/**
 * The scoring of one source (a screen): its key metrics go to the reporter and to the score
 * calculators, made on first use; their totals go back to the reporter, the primary ones as
 * "TotalScore" and, when interaction scoring is on, the secondary ones as "TotalScoreV2".
 */
public final class StoreLifecycleTask {
    public final Named source;
    public final EmitChallengeEventContinuation startupConfig;
    public final ScoreConfig settings;
    public final MetricReporter reporter;
    public final boolean secondaryEnabled;
    public final ScoreReceiver primaryReceiver;
    public final ScoreReceiver secondaryReceiver;
    public final LazyInstance listenerHolder;

    public StoreLifecycleTask(Named source, EmitChallengeEventContinuation startupConfig, ScoreConfig settings) {
        this.source = source;
        this.startupConfig = startupConfig;
        this.settings = settings;
        this.reporter = settings.reporter;
        this.secondaryEnabled = settings.hasInteractive;
        this.primaryReceiver = new TotalReceiver("TotalScore");
        this.secondaryReceiver = new TotalReceiver("TotalScoreV2");
        this.listenerHolder = new LazyInstance(new CalculatorFactory(this, settings, settings.durationMillis));
    }

    /** Reports a key metric and feeds its score to the calculators. */
    public void reportKeyMetric(String metricName, long timestamp, double score, String category, String detail) {
        new KeyMetricReportTask(this, metricName, timestamp, score, category, detail).run();
    }

    private final class TotalReceiver implements ScoreReceiver {
        private final String name;

        TotalReceiver(String name) {
            this.name = name;
        }

        @Override
        public void onTotal(double score, Map scores) {
            reporter.reportTotalScore(source, name, score, scores);
        }

        @Override
        public void onCold(double score, Map scores) {
            reporter.reportTotalScoreStartupSpecific(source, name, score, scores, "cold");
        }

        @Override
        public void onWarm(double score, Map scores) {
            reporter.reportTotalScoreStartupSpecific(source, name, score, scores, "warm");
        }

        @Override
        public void onHot(double score, Map scores) {
            reporter.reportTotalScoreStartupSpecific(source, name, score, scores, "hot");
        }
    }
}
