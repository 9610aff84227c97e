/*
 * Writes a report builder, a stream event logger and a load-control flag given at construction
 * into a PlayerDelegateParameters.Builder, and takes both bandwidth estimator flags from an
 * existing PlayerDelegateParameters.
 */
package ru.yandex.video.player.parameters

import ru.yandex.video.player.report.builder.ReportBuilder
import ru.yandex.video.player.tracking.StrmEventLogger

private class PlayerDelegateParametersCopy4(
    private val reportBuilder: ReportBuilder,
    private val strmEventLogger: StrmEventLogger,
    private val useMultiplatformLoadControl: Boolean,
    private val playerDelegateParameters: PlayerDelegateParameters,
) {
    operator fun PlayerDelegateParameters.Builder.invoke() {
        this.reportBuilder = this@PlayerDelegateParametersCopy4.reportBuilder
        this.strmEventLogger = this@PlayerDelegateParametersCopy4.strmEventLogger
        // The load-control flag comes from the constructor argument and overrides the value held
        // in playerDelegateParameters. The two bandwidth flags below are copied from that object.
        this.useMultiplatformLoadControl = this@PlayerDelegateParametersCopy4.useMultiplatformLoadControl
        this.useMultiplatformBandwidthEstimator =
            playerDelegateParameters.useMultiplatformBandwidthEstimator
        this.useMultiplatformBandwidthEstimatorWithPlatformSync =
            playerDelegateParameters.useMultiplatformBandwidthEstimatorWithPlatformSync
    }
}
