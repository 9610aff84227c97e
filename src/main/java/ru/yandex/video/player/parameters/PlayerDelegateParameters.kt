/*
 * Holds settings that cannot change, copied from a mutable Builder. The private constructor reads
 * each builder field of the same name once, so changing a builder after build() does not alter
 * parameters already made. The Builder's defaults are what a caller gets for any field left unset:
 * every switch is off except useNotDeprecatedExoPlayer, counts and timeouts are zero, the recovery
 * strategy is an empty string and both reporters are null.
 */
package ru.yandex.video.player.parameters

import ru.yandex.video.player.report.builder.ReportBuilder
import ru.yandex.video.player.tracking.StrmEventLogger

/**
 * The settings a player delegate is made with: where it reports (debug report, tracking) and
 * which of the experimental codec and bandwidth paths it takes. Built with Builder; the
 * PlayerDelegateParametersCopy* blocks copy them between builders.
 */
class PlayerDelegateParameters private constructor(builder: Builder) {
    /**
     * Null means no debug report builder was given; this class only carries the value and never
     * calls it.
     */
    val reportBuilder: ReportBuilder? = builder.reportBuilder
    val strmEventLogger: StrmEventLogger? = builder.strmEventLogger
    val useMultiplatformLoadControl: Boolean = builder.useMultiplatformLoadControl
    val useMultiplatformBandwidthEstimator: Boolean = builder.useMultiplatformBandwidthEstimator
    val useMultiplatformBandwidthEstimatorWithPlatformSync: Boolean = builder.useMultiplatformBandwidthEstimatorWithPlatformSync
    val enableCodecTelemetryReportLogger: Boolean = builder.enableCodecTelemetryReportLogger
    /**
     * An empty string is the builder default, and the value is not checked against any list of
     * strategies here.
     */
    val codecRecoverStrategy: String = builder.codecRecoverStrategy
    val codecRecoverStrategyAttempts: Int = builder.codecRecoverStrategyAttempts
    val shouldTryInitCodecsWithRetries: Boolean = builder.shouldTryInitCodecsWithRetries
    /**
     * Zero by default, and no range is enforced here. A negative retry count or timeout is passed
     * on unchanged.
     */
    val initCodecRetriesCount: Int = builder.initCodecRetriesCount
    val initCodecTimeoutMs: Long = builder.initCodecTimeoutMs
    val disableTooEarlyMediaCodecNativeReleaseReturnWorkaround: Boolean = builder.disableTooEarlyMediaCodecNativeReleaseReturnWorkaround
    val useNotDeprecatedExoPlayer: Boolean = builder.useNotDeprecatedExoPlayer
    val useSurfaceControl: Boolean = builder.useSurfaceControl
    val codecTelemetryReportLoggerRecordsCount: Int = builder.codecTelemetryReportLoggerRecordsCount
    val useIncrementalCodecInitTimeout: Boolean = builder.useIncrementalCodecInitTimeout

    class Builder {
        var reportBuilder: ReportBuilder? = null
        var strmEventLogger: StrmEventLogger? = null
        var useMultiplatformLoadControl: Boolean = false
        var useMultiplatformBandwidthEstimator: Boolean = false
        var useMultiplatformBandwidthEstimatorWithPlatformSync: Boolean = false
        var enableCodecTelemetryReportLogger: Boolean = false
        var codecRecoverStrategy: String = ""
        var codecRecoverStrategyAttempts: Int = 0
        var shouldTryInitCodecsWithRetries: Boolean = false
        var initCodecRetriesCount: Int = 0
        var initCodecTimeoutMs: Long = 0L
        var disableTooEarlyMediaCodecNativeReleaseReturnWorkaround: Boolean = false
        /**
         * This is the only switch that defaults to true, so a builder that is left untouched turns
         * it on.
         */
        var useNotDeprecatedExoPlayer: Boolean = true
        var useSurfaceControl: Boolean = false
        var codecTelemetryReportLoggerRecordsCount: Int = 0
        var useIncrementalCodecInitTimeout: Boolean = false

        /**
         * Each call makes a new instance from the builder's current fields, so one builder can
         * produce several differing parameter sets.
         */
        fun build() = PlayerDelegateParameters(this)
    }
}
