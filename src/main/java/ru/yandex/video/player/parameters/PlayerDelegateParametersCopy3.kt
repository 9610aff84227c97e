/*
 * Applies a new report builder and stream event logger to a PlayerDelegateParameters.Builder, and
 * copies the multiplatform load control and bandwidth flags from an existing
 * PlayerDelegateParameters.
 */
package ru.yandex.video.player.parameters

import ru.yandex.video.player.report.builder.ReportBuilder
import ru.yandex.video.player.tracking.StrmEventLogger

private class PlayerDelegateParametersCopy3(
    private val reportBuilder: ReportBuilder,
    private val strmEventLogger: StrmEventLogger,
    private val playerDelegateParameters: PlayerDelegateParameters,
) {
    operator fun PlayerDelegateParameters.Builder.invoke() {
        this.reportBuilder = this@PlayerDelegateParametersCopy3.reportBuilder
        this.strmEventLogger = this@PlayerDelegateParametersCopy3.strmEventLogger
        // From here on, values come from the supplied parameters object, so the builder inherits
        // its load control and bandwidth estimator choices unchanged.
        this.useMultiplatformLoadControl = playerDelegateParameters.useMultiplatformLoadControl
        this.useMultiplatformBandwidthEstimator =
            playerDelegateParameters.useMultiplatformBandwidthEstimator
        this.useMultiplatformBandwidthEstimatorWithPlatformSync =
            playerDelegateParameters.useMultiplatformBandwidthEstimatorWithPlatformSync
    }
}
