/*
 * Stores a report builder, a stream event logger and the multiplatform load and bandwidth flags,
 * and writes them into a PlayerDelegateParameters.Builder when that builder is invoked in the
 * holder's scope. No existing parameters object is consulted.
 */
package ru.yandex.video.player.parameters

import ru.yandex.video.player.report.builder.ReportBuilder
import ru.yandex.video.player.tracking.StrmEventLogger

private class PlayerDelegateParametersCopy6(
    private val reportBuilder: ReportBuilder,
    private val strmEventLogger: StrmEventLogger,
    private val useMultiplatformLoadControl: Boolean,
    private val useMultiplatformBandwidthEstimator: Boolean,
    private val useMultiplatformBandwidthEstimatorWithPlatformSync: Boolean,
) {
    /**
     * Each assignment uses a this@ label because inside a member extension an unqualified name
     * resolves to the builder's property before the holder's, which would turn every line into a
     * self-assignment.
     */
    operator fun PlayerDelegateParameters.Builder.invoke() {
        this.reportBuilder = this@PlayerDelegateParametersCopy6.reportBuilder
        this.strmEventLogger = this@PlayerDelegateParametersCopy6.strmEventLogger
        this.useMultiplatformLoadControl = this@PlayerDelegateParametersCopy6.useMultiplatformLoadControl
        this.useMultiplatformBandwidthEstimator =
            this@PlayerDelegateParametersCopy6.useMultiplatformBandwidthEstimator
        this.useMultiplatformBandwidthEstimatorWithPlatformSync =
            this@PlayerDelegateParametersCopy6.useMultiplatformBandwidthEstimatorWithPlatformSync
    }
}
