/*
 * Carries a report builder, a stream event logger, the multiplatform load and bandwidth flags and
 * a codec telemetry switch. When the builder is called inside this holder's scope, all of them are
 * copied into that PlayerDelegateParameters.Builder.
 */
package ru.yandex.video.player.parameters

import ru.yandex.video.player.report.builder.ReportBuilder
import ru.yandex.video.player.tracking.StrmEventLogger

private class PlayerDelegateParametersCopy7(
    private val reportBuilder: ReportBuilder,
    private val strmEventLogger: StrmEventLogger,
    private val useMultiplatformLoadControl: Boolean,
    private val useMultiplatformBandwidthEstimator: Boolean,
    private val useMultiplatformBandwidthEstimatorWithPlatformSync: Boolean,
    private val enableCodecTelemetryReportLogger: Boolean,
) {
    /**
     * The builder is mutated in place. Settings not assigned here, such as the codec recovery
     * strategy, are not written by this call.
     */
    operator fun PlayerDelegateParameters.Builder.invoke() {
        this.reportBuilder = this@PlayerDelegateParametersCopy7.reportBuilder
        this.strmEventLogger = this@PlayerDelegateParametersCopy7.strmEventLogger
        this.useMultiplatformLoadControl = this@PlayerDelegateParametersCopy7.useMultiplatformLoadControl
        this.useMultiplatformBandwidthEstimator =
            this@PlayerDelegateParametersCopy7.useMultiplatformBandwidthEstimator
        this.useMultiplatformBandwidthEstimatorWithPlatformSync =
            this@PlayerDelegateParametersCopy7.useMultiplatformBandwidthEstimatorWithPlatformSync
        // The telemetry flag is passed as a plain Boolean. No telemetry records count is assigned
        // alongside it here.
        this.enableCodecTelemetryReportLogger = this@PlayerDelegateParametersCopy7.enableCodecTelemetryReportLogger
    }
}
