/*
 * Stores twelve player delegate settings from its constructor and, when invoked on a
 * PlayerDelegateParameters.Builder, assigns each to the builder property with the same name. No
 * other work happens, so applying it to several builders gives each identical values for these
 * twelve properties.
 */
package ru.yandex.video.player.parameters

import kotlin.jvm.internal.Lambda
import ru.yandex.video.player.report.builder.ReportBuilder
import ru.yandex.video.player.tracking.StrmEventLogger

/**
 * Subclassing Lambda with arity 1 and implementing the function type make an instance usable as a
 * one-argument builder configuration block.
 */
internal class PlayerDelegateParametersCopy13(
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
    private val initCodecTimeoutMs: Long,
    private val disableTooEarlyMediaCodecNativeReleaseReturnWorkaround: Boolean
) : Lambda<Unit>(1), (PlayerDelegateParameters.Builder) -> Unit {

    /**
     * Assignments run in a fixed order with no checks; properties not listed keep whatever the
     * builder already held.
     */
    override fun invoke(builder: PlayerDelegateParameters.Builder) {
        builder.reportBuilder = reportBuilder
        // A null logger is written as null and replaces any earlier one.
        builder.strmEventLogger = strmEventLogger
        builder.useMultiplatformLoadControl = useMultiplatformLoadControl
        builder.useMultiplatformBandwidthEstimator = useMultiplatformBandwidthEstimator
        builder.useMultiplatformBandwidthEstimatorWithPlatformSync = useMultiplatformBandwidthEstimatorWithPlatformSync
        builder.enableCodecTelemetryReportLogger = enableCodecTelemetryReportLogger
        builder.codecRecoverStrategy = codecRecoverStrategy
        builder.codecRecoverStrategyAttempts = codecRecoverStrategyAttempts
        builder.shouldTryInitCodecsWithRetries = shouldTryInitCodecsWithRetries
        // Retry count and timeout pass through without range checks, so zero or negative numbers
        // reach the builder as given.
        builder.initCodecRetriesCount = initCodecRetriesCount
        builder.initCodecTimeoutMs = initCodecTimeoutMs
        // The flag is forwarded as given; this class does not decide whether the workaround
        // applies.
        builder.disableTooEarlyMediaCodecNativeReleaseReturnWorkaround = disableTooEarlyMediaCodecNativeReleaseReturnWorkaround
    }
}
