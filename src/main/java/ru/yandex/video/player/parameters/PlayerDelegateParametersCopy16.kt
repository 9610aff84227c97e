/*
 * Holds one fixed set of player delegate settings and writes them into a
 * PlayerDelegateParameters.Builder when that builder is called inside this holder's scope. Data
 * moves one way only: the constructor arguments are stored as private vals, and the member
 * extension operator copies each one onto the builder property of the same name. The holder has no
 * other state, so one instance can configure any number of builders.
 */
package ru.yandex.video.player.parameters

import ru.yandex.video.player.report.builder.ReportBuilder
import ru.yandex.video.player.tracking.StrmEventLogger

/**
 * Every value is read-only and is handed over as given, so a builder receives exactly what was
 * passed at construction.
 */
private class PlayerDelegateParametersCopy16(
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
) {
    /**
     * This is a member extension, so it runs only where a holder instance is the dispatch
     * receiver, as in with(holder) { builder() }. It returns nothing and changes the builder in
     * place.
     */
    operator fun PlayerDelegateParameters.Builder.invoke() {
        // The this@ label is needed because an unqualified name resolves to the builder's own
        // property first, which would assign each builder field to itself.
        this.reportBuilder = this@PlayerDelegateParametersCopy16.reportBuilder
        this.strmEventLogger = this@PlayerDelegateParametersCopy16.strmEventLogger
        this.useMultiplatformLoadControl = this@PlayerDelegateParametersCopy16.useMultiplatformLoadControl
        this.useMultiplatformBandwidthEstimator =
            this@PlayerDelegateParametersCopy16.useMultiplatformBandwidthEstimator
        this.useMultiplatformBandwidthEstimatorWithPlatformSync =
            this@PlayerDelegateParametersCopy16.useMultiplatformBandwidthEstimatorWithPlatformSync
        this.enableCodecTelemetryReportLogger = this@PlayerDelegateParametersCopy16.enableCodecTelemetryReportLogger
        this.codecRecoverStrategy = this@PlayerDelegateParametersCopy16.codecRecoverStrategy
        this.codecRecoverStrategyAttempts = this@PlayerDelegateParametersCopy16.codecRecoverStrategyAttempts
        this.shouldTryInitCodecsWithRetries = this@PlayerDelegateParametersCopy16.shouldTryInitCodecsWithRetries
        // The retry count and the timeout in milliseconds are not range-checked here, so a zero or
        // negative value reaches the builder unchanged.
        this.initCodecRetriesCount = this@PlayerDelegateParametersCopy16.initCodecRetriesCount
        this.initCodecTimeoutMs = this@PlayerDelegateParametersCopy16.initCodecTimeoutMs
        this.disableTooEarlyMediaCodecNativeReleaseReturnWorkaround = this@PlayerDelegateParametersCopy16.disableTooEarlyMediaCodecNativeReleaseReturnWorkaround
        this.useNotDeprecatedExoPlayer = this@PlayerDelegateParametersCopy16.useNotDeprecatedExoPlayer
        this.useSurfaceControl = this@PlayerDelegateParametersCopy16.useSurfaceControl
        this.codecTelemetryReportLoggerRecordsCount = this@PlayerDelegateParametersCopy16.codecTelemetryReportLoggerRecordsCount
    }
}
