/*
 * Holds report, logging, multiplatform and codec telemetry settings plus a codec recovery strategy
 * name. It copies them into a PlayerDelegateParameters.Builder when the builder is invoked where
 * this holder is the implicit receiver.
 */
package ru.yandex.video.player.parameters

import ru.yandex.video.player.report.builder.ReportBuilder
import ru.yandex.video.player.tracking.StrmEventLogger

/**
 * All values are private and fixed at construction, so the holder can be applied to several
 * builders and each one receives the same settings.
 */
private class PlayerDelegateParametersCopy8(
    private val reportBuilder: ReportBuilder,
    private val strmEventLogger: StrmEventLogger,
    private val useMultiplatformLoadControl: Boolean,
    private val useMultiplatformBandwidthEstimator: Boolean,
    private val useMultiplatformBandwidthEstimatorWithPlatformSync: Boolean,
    private val enableCodecTelemetryReportLogger: Boolean,
    private val codecRecoverStrategy: String,
) {
    operator fun PlayerDelegateParameters.Builder.invoke() {
        this.reportBuilder = this@PlayerDelegateParametersCopy8.reportBuilder
        this.strmEventLogger = this@PlayerDelegateParametersCopy8.strmEventLogger
        this.useMultiplatformLoadControl = this@PlayerDelegateParametersCopy8.useMultiplatformLoadControl
        this.useMultiplatformBandwidthEstimator =
            this@PlayerDelegateParametersCopy8.useMultiplatformBandwidthEstimator
        this.useMultiplatformBandwidthEstimatorWithPlatformSync =
            this@PlayerDelegateParametersCopy8.useMultiplatformBandwidthEstimatorWithPlatformSync
        this.enableCodecTelemetryReportLogger = this@PlayerDelegateParametersCopy8.enableCodecTelemetryReportLogger
        // The strategy is a String copied as given, with no parsing or validation. The recovery
        // attempts count is not assigned by this call.
        this.codecRecoverStrategy = this@PlayerDelegateParametersCopy8.codecRecoverStrategy
    }
}
