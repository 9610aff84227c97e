/*
 * Wraps thirteen player delegate settings in a one-argument function that, when invoked on a
 * PlayerDelegateParameters.Builder, writes each onto the builder property of the same name. Values
 * are fixed at construction, so every invocation writes the same thirteen values and leaves other
 * builder properties alone.
 */
package ru.yandex.video.player.parameters

import kotlin.jvm.internal.Lambda
import ru.yandex.video.player.report.builder.ReportBuilder
import ru.yandex.video.player.tracking.StrmEventLogger

/**
 * Arity 1 passed to Lambda matches the single Builder parameter of invoke, so the instance can
 * stand for a (Builder) -> Unit.
 */
internal class PlayerDelegateParametersCopy14(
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
    private val useNotDeprecatedExoPlayer: Boolean
) : Lambda<Unit>(1), (PlayerDelegateParameters.Builder) -> Unit {

    /**
     * Each line overwrites a value the builder may already hold; nothing is read back or
     * validated.
     */
    override fun invoke(builder: PlayerDelegateParameters.Builder) {
        builder.reportBuilder = reportBuilder
        // Null is stored as null, replacing any logger set on the builder before.
        builder.strmEventLogger = strmEventLogger
        builder.useMultiplatformLoadControl = useMultiplatformLoadControl
        builder.useMultiplatformBandwidthEstimator = useMultiplatformBandwidthEstimator
        builder.useMultiplatformBandwidthEstimatorWithPlatformSync = useMultiplatformBandwidthEstimatorWithPlatformSync
        builder.enableCodecTelemetryReportLogger = enableCodecTelemetryReportLogger
        // The strategy string is copied without validation, so an empty or unknown value reaches
        // the builder unchanged.
        builder.codecRecoverStrategy = codecRecoverStrategy
        builder.codecRecoverStrategyAttempts = codecRecoverStrategyAttempts
        builder.shouldTryInitCodecsWithRetries = shouldTryInitCodecsWithRetries
        // Count and timeout are passed on with no range check; zero or negative values arrive as
        // given.
        builder.initCodecRetriesCount = initCodecRetriesCount
        builder.initCodecTimeoutMs = initCodecTimeoutMs
        builder.disableTooEarlyMediaCodecNativeReleaseReturnWorkaround = disableTooEarlyMediaCodecNativeReleaseReturnWorkaround
        // Last write; the flag is forwarded as is, and this class does not act on it.
        builder.useNotDeprecatedExoPlayer = useNotDeprecatedExoPlayer
    }
}
