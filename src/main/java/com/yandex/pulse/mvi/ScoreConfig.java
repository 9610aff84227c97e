/*
 * Immutable bundle of the settings for scoring one source. It holds curve and weight suppliers for
 * hot, cold and warm starts, the main and alternative weight maps, the required-key supplier,
 * timing values, flags and the reporter. The suppliers are stored without being called, so
 * consumers such as CalculatorFactory fetch values only when they need them.
 */
package com.yandex.pulse.mvi;

import callback.ValueSupplier;


public final class ScoreConfig {
    public final TimeMillis timeout;
    public final long lowerBound;
    public final long upperBound;

    public final ValueSupplier hotCurveSupplier;
    public final ValueSupplier coldCurveSupplier;
    public final ValueSupplier warmCurveSupplier;

    public final ValueSupplier hotWeightSupplier;
    public final ValueSupplier coldWeightSupplier;
    public final ValueSupplier warmWeightSupplier;
    /**
     * Main weights for the primary calculator; altScoreWeights below feeds the secondary
     * calculator when a task enables it.
     */
    public final ValueSupplier scoreWeights;
    public final ValueSupplier altScoreWeights;

    /**
     * Called once for every calculator built.
     */
    public final ValueSupplier requiredKeysSupplier;

    public final long durationMillis;

    public final boolean hasStartup;
    public final boolean hasInteractive;
    public final boolean hasWarm;

    public final Named source;

    public final MetricReporter reporter;

    public ScoreConfig(
        final Named source,

        final TimeMillis timeout,

        final long lowerBound,
        final long upperBound,

        final ValueSupplier hotCurveSupplier,
        final ValueSupplier coldCurveSupplier,
        final ValueSupplier warmCurveSupplier,

        final ValueSupplier hotSupplier,
        final ValueSupplier coldSupplier,
        final ValueSupplier warmSupplier,

        final ValueSupplier scoreWeights,
        final ValueSupplier altScoreWeights,

        final ValueSupplier requiredKeysSupplier,

        long durationMillis,

        boolean hasStartup,
        boolean hasInteractive,
        boolean hasWarm,

        MetricReporter reporter
    ) {
        this.source = source;

        this.timeout = timeout;

        this.lowerBound = lowerBound;
        this.upperBound = upperBound;

        this.hotCurveSupplier = hotCurveSupplier;
        this.coldCurveSupplier = coldCurveSupplier;
        this.warmCurveSupplier = warmCurveSupplier;

        // The constructor's hotSupplier, coldSupplier and warmSupplier parameters are stored in
        // the WeightSupplier fields.
        this.hotWeightSupplier = hotSupplier;
        this.coldWeightSupplier = coldSupplier;
        this.warmWeightSupplier = warmSupplier;

        this.scoreWeights = scoreWeights;
        this.altScoreWeights = altScoreWeights;

        this.requiredKeysSupplier = requiredKeysSupplier;

        this.durationMillis = durationMillis;

        this.hasStartup = hasStartup;
        this.hasInteractive = hasInteractive;
        this.hasWarm = hasWarm;

        this.reporter = reporter;
    }
}
