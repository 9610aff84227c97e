/*
 * Stores player delegate settings, including codec init, recovery and telemetry options, and
 * copies them into a PlayerDelegateParameters.Builder when the builder is called as a function
 * inside this holder's scope. Data flows only from the constructor to the builder. The holder has
 * no mutable state, so the same instance can be applied to several builders in turn.
 */
package ru.yandex.video.player.parameters

import ru.yandex.video.player.report.builder.ReportBuilder
import ru.yandex.video.player.tracking.StrmEventLogger

/**
 * Each parameter maps one to one onto a builder property of the same name and type. Adding a
 * setting means adding both the parameter and its assignment in invoke.
 */
private class PlayerDelegateParametersCopy17(
    private val reportBuilder: ReportBuilder,
    private val strmEventLogger: StrmEventLogger,
    private val useMultiplatformLoadControl: Boolean,
    private val useMultiplatformBandwidthEstimator: Boolean,
    private val useMultiplatformBandwidthEstimatorWithPlatformSync: Boolean,
    private val enableCodecTelemetryReportLogger: Boolean,
    private val codecRecoverStrategy: String,
    private val codecRecoverStrategyAttempts: Int,
    private val shouldTryInitCodecsWithRetries: Boolean,
    private val initCodecRetriesCount: Int,
    private val initCodecTimeoutMs: Long,
    private val disableTooEarlyMediaCodecNativeReleaseReturnWorkaround: Boolean,
    private val useNotDeprecatedExoPlayer: Boolean,
    private val useSurfaceControl: Boolean,
    private val codecTelemetryReportLoggerRecordsCount: Int,
    private val useIncrementalCodecInitTimeout: Boolean,
) {
    /**
     * Call it as builder() from code where this holder is an implicit receiver, such as inside
     * with(holder) { }. The builder is mutated in place and nothing is returned.
     */
    operator fun PlayerDelegateParameters.Builder.invoke() {
        // The explicit this@ label selects the holder's private value, because a bare name would
        // first resolve to the builder's property and assign it to itself.
        this.reportBuilder = this@PlayerDelegateParametersCopy17.reportBuilder
        this.strmEventLogger = this@PlayerDelegateParametersCopy17.strmEventLogger
        this.useMultiplatformLoadControl = this@PlayerDelegateParametersCopy17.useMultiplatformLoadControl
        this.useMultiplatformBandwidthEstimator =
            this@PlayerDelegateParametersCopy17.useMultiplatformBandwidthEstimator
        this.useMultiplatformBandwidthEstimatorWithPlatformSync =
            this@PlayerDelegateParametersCopy17.useMultiplatformBandwidthEstimatorWithPlatformSync
        this.enableCodecTelemetryReportLogger = this@PlayerDelegateParametersCopy17.enableCodecTelemetryReportLogger
        this.codecRecoverStrategy = this@PlayerDelegateParametersCopy17.codecRecoverStrategy
        this.codecRecoverStrategyAttempts = this@PlayerDelegateParametersCopy17.codecRecoverStrategyAttempts
        this.shouldTryInitCodecsWithRetries = this@PlayerDelegateParametersCopy17.shouldTryInitCodecsWithRetries
        this.initCodecRetriesCount = this@PlayerDelegateParametersCopy17.initCodecRetriesCount
        // The timeout is a Long in milliseconds with no range check here, so for example 0 or -1
        // is passed to the builder unchanged.
        this.initCodecTimeoutMs = this@PlayerDelegateParametersCopy17.initCodecTimeoutMs
        this.disableTooEarlyMediaCodecNativeReleaseReturnWorkaround = this@PlayerDelegateParametersCopy17.disableTooEarlyMediaCodecNativeReleaseReturnWorkaround
        this.useNotDeprecatedExoPlayer = this@PlayerDelegateParametersCopy17.useNotDeprecatedExoPlayer
        this.useSurfaceControl = this@PlayerDelegateParametersCopy17.useSurfaceControl
        this.codecTelemetryReportLoggerRecordsCount = this@PlayerDelegateParametersCopy17.codecTelemetryReportLoggerRecordsCount
        // The incremental codec init timeout flag is copied like the rest, with no check against
        // initCodecTimeoutMs or the retry settings.
        this.useIncrementalCodecInitTimeout = this@PlayerDelegateParametersCopy17.useIncrementalCodecInitTimeout
    }
}
