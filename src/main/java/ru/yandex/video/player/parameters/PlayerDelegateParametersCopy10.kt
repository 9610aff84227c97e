/*
 * Holds player delegate settings given to the constructor and, as a one-argument function, writes
 * them onto a PlayerDelegateParameters.Builder. Construct it once, then invoke it on each builder
 * to fill; every call writes the same values.
 */
package ru.yandex.video.player.parameters

import kotlin.jvm.internal.Lambda
import ru.yandex.video.player.report.builder.ReportBuilder
import ru.yandex.video.player.tracking.StrmEventLogger

/**
 * Extending Lambda with arity 1 lets this class be passed wherever a (Builder) -> Unit is
 * expected.
 */
internal class PlayerDelegateParametersCopy10(
    private val reportBuilder: ReportBuilder,
    private val strmEventLogger: StrmEventLogger?,
    private val useMultiplatformLoadControl: Boolean,
    private val useMultiplatformBandwidthEstimator: Boolean,
    private val useMultiplatformBandwidthEstimatorWithPlatformSync: Boolean,
    private val enableCodecTelemetryReportLogger: Boolean,
    private val codecRecoverStrategy: String,
    private val codecRecoverStrategyAttempts: Int,
    private val shouldTryInitCodecsWithRetries: Boolean
) : Lambda<Unit>(1), (PlayerDelegateParameters.Builder) -> Unit {

    /**
     * Only the nine listed properties change; all other builder properties keep their earlier
     * values.
     */
    override fun invoke(builder: PlayerDelegateParameters.Builder) {
        builder.reportBuilder = reportBuilder
        // A null logger is written as null, replacing any logger set on the builder before.
        builder.strmEventLogger = strmEventLogger
        builder.useMultiplatformLoadControl = useMultiplatformLoadControl
        builder.useMultiplatformBandwidthEstimator = useMultiplatformBandwidthEstimator
        builder.useMultiplatformBandwidthEstimatorWithPlatformSync = useMultiplatformBandwidthEstimatorWithPlatformSync
        builder.enableCodecTelemetryReportLogger = enableCodecTelemetryReportLogger
        builder.codecRecoverStrategy = codecRecoverStrategy
        builder.codecRecoverStrategyAttempts = codecRecoverStrategyAttempts
        builder.shouldTryInitCodecsWithRetries = shouldTryInitCodecsWithRetries
    }
}
