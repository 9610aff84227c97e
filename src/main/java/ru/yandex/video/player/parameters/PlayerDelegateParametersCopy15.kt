/*
 * Captures fourteen player delegate settings at construction and exposes them as one call that
 * writes each onto the same-named property of a PlayerDelegateParameters.Builder. Construct it,
 * then invoke it on the builder to fill; the instance holds only constructor values, so repeated
 * calls or several builders all receive identical settings.
 */
package ru.yandex.video.player.parameters

import kotlin.jvm.internal.Lambda
import ru.yandex.video.player.report.builder.ReportBuilder
import ru.yandex.video.player.tracking.StrmEventLogger

/**
 * Lambda with arity 1 and the function type let this class be passed as a one-argument builder
 * configuration block.
 */
internal class PlayerDelegateParametersCopy15(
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
    private val disableTooEarlyMediaCodecNativeReleaseReturnWorkaround: Boolean,
    private val useNotDeprecatedExoPlayer: Boolean,
    private val useSurfaceControl: Boolean
) : Lambda<Unit>(1), (PlayerDelegateParameters.Builder) -> Unit {

    /**
     * Fourteen unconditional assignments; builder properties not named here keep their earlier
     * values, and these fourteen lose theirs.
     */
    override fun invoke(builder: PlayerDelegateParameters.Builder) {
        builder.reportBuilder = reportBuilder
        // A null logger is written as null, replacing one set before.
        builder.strmEventLogger = strmEventLogger
        builder.useMultiplatformLoadControl = useMultiplatformLoadControl
        builder.useMultiplatformBandwidthEstimator = useMultiplatformBandwidthEstimator
        builder.useMultiplatformBandwidthEstimatorWithPlatformSync = useMultiplatformBandwidthEstimatorWithPlatformSync
        builder.enableCodecTelemetryReportLogger = enableCodecTelemetryReportLogger
        // The strategy string goes through unvalidated, so an empty or unrecognised value reaches
        // the builder unchanged.
        builder.codecRecoverStrategy = codecRecoverStrategy
        builder.codecRecoverStrategyAttempts = codecRecoverStrategyAttempts
        builder.shouldTryInitCodecsWithRetries = shouldTryInitCodecsWithRetries
        // Retry count and timeout are copied with no range checks, so zero or negative numbers
        // pass through as given.
        builder.initCodecRetriesCount = initCodecRetriesCount
        builder.initCodecTimeoutMs = initCodecTimeoutMs
        builder.disableTooEarlyMediaCodecNativeReleaseReturnWorkaround = disableTooEarlyMediaCodecNativeReleaseReturnWorkaround
        builder.useNotDeprecatedExoPlayer = useNotDeprecatedExoPlayer
        // The surface control flag is forwarded as is; this class only stores it on the builder.
        builder.useSurfaceControl = useSurfaceControl
    }
}
