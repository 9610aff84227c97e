/*
 * Turns eleven player delegate settings supplied to the constructor into one call that copies them
 * onto a PlayerDelegateParameters.Builder. It keeps no state beyond its constructor values, so it
 * can be applied to several builders and gives each the same eleven values.
 */
package ru.yandex.video.player.parameters

import kotlin.jvm.internal.Lambda
import ru.yandex.video.player.report.builder.ReportBuilder
import ru.yandex.video.player.tracking.StrmEventLogger

/**
 * Arity 1 in the Lambda superclass matches the single Builder argument of invoke.
 */
internal class PlayerDelegateParametersCopy12(
    private val reportBuilder: ReportBuilder,
    private val strmEventLogger: StrmEventLogger?,
    private val useMultiplatformLoadControl: Boolean,
    private val useMultiplatformBandwidthEstimator: Boolean,
    private val useMultiplatformBandwidthEstimatorWithPlatformSync: Boolean,
    private val enableCodecTelemetryReportLogger: Boolean,
    private val codecRecoverStrategy: String,
    private val codecRecoverStrategyAttempts: Int,
    private val shouldTryInitCodecsWithRetries: Boolean,
    private val initCodecRetriesCount: Int,
    private val initCodecTimeoutMs: Long
) : Lambda<Unit>(1), (PlayerDelegateParameters.Builder) -> Unit {

    /**
     * Returns nothing; its only effect is the eleven property writes, and builder properties not
     * listed here are left as they were.
     */
    override fun invoke(builder: PlayerDelegateParameters.Builder) {
        builder.reportBuilder = reportBuilder
        builder.strmEventLogger = strmEventLogger
        builder.useMultiplatformLoadControl = useMultiplatformLoadControl
        builder.useMultiplatformBandwidthEstimator = useMultiplatformBandwidthEstimator
        builder.useMultiplatformBandwidthEstimatorWithPlatformSync = useMultiplatformBandwidthEstimatorWithPlatformSync
        builder.enableCodecTelemetryReportLogger = enableCodecTelemetryReportLogger
        builder.codecRecoverStrategy = codecRecoverStrategy
        builder.codecRecoverStrategyAttempts = codecRecoverStrategyAttempts
        builder.shouldTryInitCodecsWithRetries = shouldTryInitCodecsWithRetries
        builder.initCodecRetriesCount = initCodecRetriesCount
        // The timeout is copied with no range check, so zero or negative values reach the builder
        // unchanged.
        builder.initCodecTimeoutMs = initCodecTimeoutMs
    }
}
