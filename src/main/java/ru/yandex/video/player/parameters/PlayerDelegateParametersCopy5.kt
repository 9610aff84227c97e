/*
 * Sets a PlayerDelegateParameters.Builder from explicit constructor values for the report builder,
 * logger, load control and bandwidth estimator. Only the platform-sync bandwidth flag is taken
 * from an existing PlayerDelegateParameters instance.
 */
package ru.yandex.video.player.parameters

import ru.yandex.video.player.report.builder.ReportBuilder
import ru.yandex.video.player.tracking.StrmEventLogger

private class PlayerDelegateParametersCopy5(
    private val reportBuilder: ReportBuilder,
    private val strmEventLogger: StrmEventLogger,
    private val useMultiplatformLoadControl: Boolean,
    private val useMultiplatformBandwidthEstimator: Boolean,
    private val playerDelegateParameters: PlayerDelegateParameters,
) {
    operator fun PlayerDelegateParameters.Builder.invoke() {
        this.reportBuilder = this@PlayerDelegateParametersCopy5.reportBuilder
        this.strmEventLogger = this@PlayerDelegateParametersCopy5.strmEventLogger
        this.useMultiplatformLoadControl = this@PlayerDelegateParametersCopy5.useMultiplatformLoadControl
        this.useMultiplatformBandwidthEstimator =
            this@PlayerDelegateParametersCopy5.useMultiplatformBandwidthEstimator
        // This is the only value read from playerDelegateParameters, so it can differ from the
        // explicit useMultiplatformBandwidthEstimator set just above. Nothing here reconciles the
        // two.
        this.useMultiplatformBandwidthEstimatorWithPlatformSync =
            playerDelegateParameters.useMultiplatformBandwidthEstimatorWithPlatformSync
    }
}
