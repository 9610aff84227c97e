/*
 * Replaces the report builder on a PlayerDelegateParameters.Builder while carrying over the stream
 * logger and the multiplatform load and bandwidth flags from an existing PlayerDelegateParameters
 * instance.
 */
package ru.yandex.video.player.parameters

import ru.yandex.video.player.report.builder.ReportBuilder

private class PlayerDelegateParametersCopy2(
    private val reportBuilder: ReportBuilder,
    private val playerDelegateParameters: PlayerDelegateParameters
) {
    operator fun PlayerDelegateParameters.Builder.invoke() {
        // Only this value comes from the holder's constructor. Every assignment below reads from
        // playerDelegateParameters, and builder properties not listed here are not assigned.
        this.reportBuilder = this@PlayerDelegateParametersCopy2.reportBuilder
        this.strmEventLogger = playerDelegateParameters.strmEventLogger
        this.useMultiplatformLoadControl = playerDelegateParameters.useMultiplatformLoadControl
        this.useMultiplatformBandwidthEstimator =
            playerDelegateParameters.useMultiplatformBandwidthEstimator
        this.useMultiplatformBandwidthEstimatorWithPlatformSync =
            playerDelegateParameters.useMultiplatformBandwidthEstimatorWithPlatformSync
    }
}
