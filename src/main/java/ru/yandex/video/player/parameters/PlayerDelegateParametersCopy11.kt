/*
 * Captures ten player delegate settings at construction and, when called with a
 * PlayerDelegateParameters.Builder, assigns each to the builder property of the same name. Build
 * the instance first, then invoke it on the builder; invoking it again rewrites identical values.
 */
package ru.yandex.video.player.parameters

import kotlin.jvm.internal.Lambda
import ru.yandex.video.player.report.builder.ReportBuilder
import ru.yandex.video.player.tracking.StrmEventLogger

/**
 * The Lambda superclass with arity 1 plus the function type let instances be handed over as a
 * builder configuration block.
 */
internal class PlayerDelegateParametersCopy11(
    private val reportBuilder: ReportBuilder,
    private val strmEventLogger: StrmEventLogger?,
    private val useMultiplatformLoadControl: Boolean,
    private val useMultiplatformBandwidthEstimator: Boolean,
    private val useMultiplatformBandwidthEstimatorWithPlatformSync: Boolean,
    private val enableCodecTelemetryReportLogger: Boolean,
    private val codecRecoverStrategy: String,
    private val codecRecoverStrategyAttempts: Int,
    private val shouldTryInitCodecsWithRetries: Boolean,
    private val initCodecRetriesCount: Int
) : Lambda<Unit>(1), (PlayerDelegateParameters.Builder) -> Unit {

    /**
     * Plain assignments, so any value the builder held for these ten properties is overwritten
     * while the rest stay untouched.
     */
    override fun invoke(builder: PlayerDelegateParameters.Builder) {
        builder.reportBuilder = reportBuilder
        // Null passes straight through and replaces a logger set earlier.
        builder.strmEventLogger = strmEventLogger
        builder.useMultiplatformLoadControl = useMultiplatformLoadControl
        builder.useMultiplatformBandwidthEstimator = useMultiplatformBandwidthEstimator
        builder.useMultiplatformBandwidthEstimatorWithPlatformSync = useMultiplatformBandwidthEstimatorWithPlatformSync
        builder.enableCodecTelemetryReportLogger = enableCodecTelemetryReportLogger
        builder.codecRecoverStrategy = codecRecoverStrategy
        builder.codecRecoverStrategyAttempts = codecRecoverStrategyAttempts
        builder.shouldTryInitCodecsWithRetries = shouldTryInitCodecsWithRetries
        builder.initCodecRetriesCount = initCodecRetriesCount
    }
}
