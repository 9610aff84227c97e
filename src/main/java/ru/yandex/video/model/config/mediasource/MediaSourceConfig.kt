/*
 * Holds the media-source settings as an immutable object whose nullable inputs fall back to
 * defaults when null. Callers can use the public constructor, or chain the Builder's setters, or
 * pass a lambda to the top-level MediaSourceConfig function, which runs it on a fresh Builder and
 * then calls build. Within the class, only Builder.build reaches the private constructor, so it is
 * the one path here that sets experimentalPreloadLiveDashEnabled. equals, hashCode and toString
 * cover all fourteen resolved properties, so two configs with the same resolved values compare
 * equal however they were made.
 */
package ru.yandex.video.model.config.mediasource

/**
 * The lambda gets a new Builder as its receiver, so it can assign the public fields or call the
 * setters. The default empty lambda yields a config with every default, and being inline, the
 * lambda body is copied into each call site.
 */
inline fun MediaSourceConfig(
    builderAction: MediaSourceConfig.Builder.() -> Unit = {},
): MediaSourceConfig {
    val builder = MediaSourceConfig.Builder()
    // The lambda changes builder in place, and build reads the fields only afterwards, so every
    // assignment made inside the lambda reaches the result.
    builderAction(builder)
    return builder.build()
}


public class MediaSourceConfig
@JvmOverloads constructor(
    validateDashRangeRequests: Boolean? = null,
    interruptPendingRequests: Boolean? = null,
    useLowLatencyTimeline: Boolean? = null,
    experimentalRequestCMAFSegments: Boolean? = null,
    experimentalPreloadQualityPriorityEnabled: Boolean? = null,
    livePlaybackConfig: LivePlaybackConfig? = null,
    loadErrorHandlingConfig: LoadErrorHandlingConfig? = null,
    lowLatencyLivePlaybackConfig: LivePlaybackConfig? = null,
    experimentalEnableMBUForDynamic: Boolean? = null,
    experimentalUpdateBaseUrls: Boolean? = null,
    experimentalMoveToUnbannedBaseUrl: Boolean? = null,
    experimentalDoNotOverrideRepresentationHolder: Boolean? = null,
    experimentalAllowGzipSubtitles: Boolean? = null
) {
    // Each plain flag resolves to false when its argument is null.
    public val validateDashRangeRequests: Boolean = validateDashRangeRequests ?: false
    public val interruptPendingRequests: Boolean = interruptPendingRequests ?: false
    public val useLowLatencyTimeline: Boolean = useLowLatencyTimeline ?: false
    public val experimentalRequestCMAFSegments: Boolean = experimentalRequestCMAFSegments ?: false
    public val experimentalPreloadQualityPriorityEnabled: Boolean = experimentalPreloadQualityPriorityEnabled ?: false
    // A null live config becomes LivePlaybackConfig() with its defaults: a 25000 ms target, a
    // range of 20000 to 30000 ms, and speed held at 1.
    public val livePlaybackConfig: LivePlaybackConfig = livePlaybackConfig ?: LivePlaybackConfig()
    // A null error-handling config resolves to 3 retries and a maximum retry delay of 5000 ms.
    public val loadErrorHandlingConfig: LoadErrorHandlingConfig = loadErrorHandlingConfig ?: LoadErrorHandlingConfig()
    // The arguments are positional: target 7000 ms, minimum 6000 ms, maximum 8000 ms, speed 0.97
    // to 1.03. Playback therefore stays within one second of the 7 s target, and speed may shift
    // by up to 3 % either way.
    public val lowLatencyLivePlaybackConfig: LivePlaybackConfig =
        lowLatencyLivePlaybackConfig ?: LivePlaybackConfig(7000, 6000, 8000, 0.97f, 1.03f)

    // These flags ignore the passed arguments and keep fixed values.
    public val experimentalEnableMBUForDynamic: Boolean = true
    public val experimentalUpdateBaseUrls: Boolean = true
    public var experimentalMoveToUnbannedBaseUrl: Boolean = false
        private set
    public val experimentalDoNotOverrideRepresentationHolder: Boolean = true

    // Unlike the four fixed flags just above, this one takes its argument and defaults to false.
    public val experimentalAllowGzipSubtitles: Boolean = experimentalAllowGzipSubtitles ?: false
    // This stays null unless the private constructor sets it. Null is a distinct third state here:
    // equals, hashCode and toString carry it as null instead of treating it as false.
    public var experimentalPreloadLiveDashEnabled: Boolean? = null
        private set

    // Builder.build passes the fourteenth argument through this constructor. It hands the first
    // thirteen values to the primary constructor, so all their defaults and fixed values apply,
    // and then stores the last one.
    private constructor(
        validateDashRangeRequests: Boolean? = null,
        interruptPendingRequests: Boolean? = null,
        useLowLatencyTimeline: Boolean? = null,
        experimentalRequestCMAFSegments: Boolean? = null,
        experimentalPreloadQualityPriorityEnabled: Boolean? = null,
        livePlaybackConfig: LivePlaybackConfig? = null,
        loadErrorHandlingConfig: LoadErrorHandlingConfig? = null,
        lowLatencyLivePlaybackConfig: LivePlaybackConfig? = null,
        experimentalEnableMBUForDynamic: Boolean? = null,
        experimentalUpdateBaseUrls: Boolean? = null,
        experimentalMoveToUnbannedBaseUrl: Boolean? = null,
        experimentalDoNotOverrideRepresentationHolder: Boolean? = null,
        experimentalAllowGzipSubtitles: Boolean? = null,
        experimentalPreloadLiveDashEnabled: Boolean? = null
    ) : this(
        validateDashRangeRequests,
        interruptPendingRequests,
        useLowLatencyTimeline,
        experimentalRequestCMAFSegments,
        experimentalPreloadQualityPriorityEnabled,
        livePlaybackConfig,
        loadErrorHandlingConfig,
        lowLatencyLivePlaybackConfig,
        experimentalEnableMBUForDynamic,
        experimentalUpdateBaseUrls,
        experimentalMoveToUnbannedBaseUrl,
        experimentalDoNotOverrideRepresentationHolder,
        experimentalAllowGzipSubtitles
    ) {
        // This must run after delegation, because the primary constructor's initializers have
        // already set the field to null, and this assignment replaces it.
        this.experimentalPreloadLiveDashEnabled = experimentalPreloadLiveDashEnabled
    }

    // Nested configs are compared through their own equals: LivePlaybackConfig is a data class,
    // and LoadErrorHandlingConfig compares its five resolved fields.
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as MediaSourceConfig

        if (validateDashRangeRequests != other.validateDashRangeRequests) return false
        if (interruptPendingRequests != other.interruptPendingRequests) return false
        if (useLowLatencyTimeline != other.useLowLatencyTimeline) return false
        if (experimentalRequestCMAFSegments != other.experimentalRequestCMAFSegments) return false
        if (experimentalPreloadQualityPriorityEnabled != other.experimentalPreloadQualityPriorityEnabled) return false
        if (livePlaybackConfig != other.livePlaybackConfig) return false
        if (loadErrorHandlingConfig != other.loadErrorHandlingConfig) return false
        if (lowLatencyLivePlaybackConfig != other.lowLatencyLivePlaybackConfig) return false
        if (experimentalEnableMBUForDynamic != other.experimentalEnableMBUForDynamic) return false
        if (experimentalUpdateBaseUrls != other.experimentalUpdateBaseUrls) return false
        if (experimentalMoveToUnbannedBaseUrl != other.experimentalMoveToUnbannedBaseUrl) return false
        if (experimentalDoNotOverrideRepresentationHolder != other.experimentalDoNotOverrideRepresentationHolder) return false
        if (experimentalAllowGzipSubtitles != other.experimentalAllowGzipSubtitles) return false
        if (experimentalPreloadLiveDashEnabled != other.experimentalPreloadLiveDashEnabled) return false

        return true
    }

    // Folds in each property in the same order as equals, using the multiplier 31, so equal
    // configs get equal hashes. Each Boolean hashes through Java's Boolean.hashCode, which gives
    // 1231 for true and 1237 for false.
    override fun hashCode(): Int {
        var result = validateDashRangeRequests.hashCode()
        result = 31 * result + interruptPendingRequests.hashCode()
        result = 31 * result + useLowLatencyTimeline.hashCode()
        result = 31 * result + experimentalRequestCMAFSegments.hashCode()
        result = 31 * result + experimentalPreloadQualityPriorityEnabled.hashCode()
        result = 31 * result + livePlaybackConfig.hashCode()
        result = 31 * result + loadErrorHandlingConfig.hashCode()
        result = 31 * result + lowLatencyLivePlaybackConfig.hashCode()
        result = 31 * result + experimentalEnableMBUForDynamic.hashCode()
        result = 31 * result + experimentalUpdateBaseUrls.hashCode()
        result = 31 * result + experimentalMoveToUnbannedBaseUrl.hashCode()
        result = 31 * result + experimentalDoNotOverrideRepresentationHolder.hashCode()
        result = 31 * result + experimentalAllowGzipSubtitles.hashCode()
        // Kotlin's Any?.hashCode() returns 0 for null, so null, false and true each add a
        // different term.
        result = 31 * result + experimentalPreloadLiveDashEnabled.hashCode()
        return result
    }

    override fun toString(): String {
        return "MediaSourceConfig(" +
                "validateDashRangeRequests=$validateDashRangeRequests, " +
                "interruptPendingRequests=$interruptPendingRequests, " +
                "useLowLatencyTimeline=$useLowLatencyTimeline, " +
                "experimentalRequestCMAFSegments=$experimentalRequestCMAFSegments, " +
                "experimentalPreloadQualityPriorityEnabled=$experimentalPreloadQualityPriorityEnabled, " +
                "livePlaybackConfig=$livePlaybackConfig, " +
                "loadErrorHandlingConfig=$loadErrorHandlingConfig, " +
                "lowLatencyLivePlaybackConfig=$lowLatencyLivePlaybackConfig, " +
                "experimentalEnableMBUForDynamic=$experimentalEnableMBUForDynamic, " +
                "experimentalUpdateBaseUrls=$experimentalUpdateBaseUrls, " +
                "experimentalMoveToUnbannedBaseUrl=$experimentalMoveToUnbannedBaseUrl, " +
                "experimentalDoNotOverrideRepresentationHolder=$experimentalDoNotOverrideRepresentationHolder" +
                "experimentalAllowGzipSubtitles=$experimentalAllowGzipSubtitles, " +
                "experimentalPreloadLiveDashEnabled=$experimentalPreloadLiveDashEnabled" +
                ")"
    }

    // Collects the fourteen values in fields that all start as null, meaning the constructor
    // default. The fields are public vars so a lambda can assign them directly. The set methods
    // assign the same fields and return the Builder, so calls can be chained from Java.
    public class Builder {

        public var validateDashRangeRequests: Boolean? = null
        public var interruptPendingRequests: Boolean? = null
        public var useLowLatencyTimeline: Boolean? = null
        public var experimentalRequestCMAFSegments: Boolean? = null
        public var experimentalPreloadQualityPriorityEnabled: Boolean? = null
        public var livePlaybackConfig: LivePlaybackConfig? = null
        public var loadErrorHandlingConfig: LoadErrorHandlingConfig? = null
        public var lowLatencyLivePlaybackConfig: LivePlaybackConfig? = null
        public var experimentalEnableMBUForDynamic: Boolean? = null
        public var experimentalUpdateBaseUrls: Boolean? = null
        public var experimentalMoveToUnbannedBaseUrl: Boolean? = null
        public var experimentalDoNotOverrideRepresentationHolder: Boolean? = null
        public var experimentalAllowGzipSubtitles: Boolean? = null
        public var experimentalPreloadLiveDashEnabled: Boolean? = null

        /**
         * The setters take only non-null values; to go back to a default, assign null to the field
         * directly.
         */
        public fun setValidateDashRangeRequests(validateDashRangeRequests: Boolean): Builder = apply { this.validateDashRangeRequests = validateDashRangeRequests }
        public fun setInterruptPendingRequests(interruptPendingRequests: Boolean): Builder = apply { this.interruptPendingRequests = interruptPendingRequests }
        public fun setUseLowLatencyTimeline(useLowLatencyTimeline: Boolean): Builder = apply { this.useLowLatencyTimeline = useLowLatencyTimeline }
        public fun setExperimentalRequestCMAFSegments(experimentalRequestCMAFSegments: Boolean): Builder = apply { this.experimentalRequestCMAFSegments = experimentalRequestCMAFSegments }
        public fun setExperimentalPreloadQualityPriorityEnabled(experimentalPreloadQualityPriorityEnabled: Boolean): Builder = apply { this.experimentalPreloadQualityPriorityEnabled = experimentalPreloadQualityPriorityEnabled }
        public fun setLivePlaybackConfig(livePlaybackConfig: LivePlaybackConfig): Builder = apply { this.livePlaybackConfig = livePlaybackConfig }
        public fun setLoadErrorHandlingConfig(loadErrorHandlingConfig: LoadErrorHandlingConfig): Builder = apply { this.loadErrorHandlingConfig = loadErrorHandlingConfig }
        public fun setLowLatencyLivePlaybackConfig(lowLatencyLivePlaybackConfig: LivePlaybackConfig): Builder = apply { this.lowLatencyLivePlaybackConfig = lowLatencyLivePlaybackConfig }
        public fun setExperimentalEnableMBUForDynamic(experimentalEnableMBUForDynamic: Boolean): Builder = apply { this.experimentalEnableMBUForDynamic = experimentalEnableMBUForDynamic }
        public fun setExperimentalUpdateBaseUrls(experimentalUpdateBaseUrls: Boolean): Builder = apply { this.experimentalUpdateBaseUrls = experimentalUpdateBaseUrls }
        public fun setExperimentalMoveToUnbannedBaseUrl(experimentalMoveToUnbannedBaseUrl: Boolean): Builder = apply { this.experimentalMoveToUnbannedBaseUrl = experimentalMoveToUnbannedBaseUrl }
        public fun setExperimentalDoNotOverrideRepresentationHolder(experimentalDoNotOverrideRepresentationHolder: Boolean): Builder = apply { this.experimentalDoNotOverrideRepresentationHolder = experimentalDoNotOverrideRepresentationHolder }
        public fun setExperimentalAllowGzipSubtitles(experimentalAllowGzipSubtitles: Boolean): Builder = apply { this.experimentalAllowGzipSubtitles = experimentalAllowGzipSubtitles }
        public fun setExperimentalPreloadLiveDashEnabled(experimentalPreloadLiveDashEnabled: Boolean): Builder = apply { this.experimentalPreloadLiveDashEnabled = experimentalPreloadLiveDashEnabled }

        /**
         * The fourteen fields go in positionally, in constructor order. Most of them are Booleans
         * of the same type, so swapping two here would compile cleanly and still mix the values
         * up. Each call returns a new object built from the fields as they stand at that moment.
         */
        public fun build(): MediaSourceConfig = MediaSourceConfig(
            validateDashRangeRequests,
            interruptPendingRequests,
            useLowLatencyTimeline,
            experimentalRequestCMAFSegments,
            experimentalPreloadQualityPriorityEnabled,
            livePlaybackConfig,
            loadErrorHandlingConfig,
            lowLatencyLivePlaybackConfig,
            experimentalEnableMBUForDynamic,
            experimentalUpdateBaseUrls,
            experimentalMoveToUnbannedBaseUrl,
            experimentalDoNotOverrideRepresentationHolder,
            experimentalAllowGzipSubtitles,
            experimentalPreloadLiveDashEnabled
        )
    }
}
