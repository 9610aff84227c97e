/*
 * Resolves the settings for retrying failed loads into a fixed value object. A null retry count
 * becomes 3 and a null maximum retry delay becomes 5000 ms. The fallback exception lists and the
 * any-IOException flag keep constant values. equals, hashCode and toString all work over those
 * five resolved properties, not over the raw arguments.
 */
package ru.yandex.video.model.config.mediasource

// Only the retry count and delay are taken from the arguments; the experimental
// fallback settings always use their fixed values.
class LoadErrorHandlingConfig @JvmOverloads constructor(
    minLoadableRetryCount: Int? = null,
    maxRetryDelayMs: Long? = null,
    experimentalDoEligibleForFallbackAnyIOExceptions: Boolean? = null,
    experimentalDoEligibleForFallbackHLS: String? = null,
    experimentalDoEligibleForFallbackDASH: String? = null,
) {
    val minLoadableRetryCount: Int = minLoadableRetryCount ?: 3
    val maxRetryDelayMs: Long = maxRetryDelayMs ?: 5_000L
    /**
     * The value is a list of exception class names separated by commas with no spaces, and HLS and
     * DASH get the same list.
     */
    val experimentalDoEligibleForFallbackHLS: String =
        "InvalidResponseCodeException,SocketTimeoutException"
    val experimentalDoEligibleForFallbackDASH: String =
        "InvalidResponseCodeException,SocketTimeoutException"
    var experimentalDoEligibleForFallbackAnyIOExceptions: Boolean = false
        private set

    /**
     * The three fixed fields hold the same values in every instance built here, so equality in
     * practice turns only on the retry count and the delay.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as LoadErrorHandlingConfig

        if (minLoadableRetryCount != other.minLoadableRetryCount) return false
        if (maxRetryDelayMs != other.maxRetryDelayMs) return false
        if (experimentalDoEligibleForFallbackAnyIOExceptions != other.experimentalDoEligibleForFallbackAnyIOExceptions) {
            return false
        }
        if (experimentalDoEligibleForFallbackHLS != other.experimentalDoEligibleForFallbackHLS) return false
        if (experimentalDoEligibleForFallbackDASH != other.experimentalDoEligibleForFallbackDASH) return false

        return true
    }

    override fun hashCode(): Int {
        // The seed is the Int count itself, which is also its hash; for example, a count of 3
        // seeds the result with 3 before each later field multiplies it by 31.
        var result = minLoadableRetryCount
        result = 31 * result + maxRetryDelayMs.hashCode()
        result = 31 * result + experimentalDoEligibleForFallbackAnyIOExceptions.hashCode()
        result = 31 * result + experimentalDoEligibleForFallbackHLS.hashCode()
        result = 31 * result + experimentalDoEligibleForFallbackDASH.hashCode()
        return result
    }

    override fun toString(): String {
        return "LoadErrorHandlingConfig(minLoadableRetryCount=$minLoadableRetryCount, maxRetryDelayMs=$maxRetryDelayMs," +
                "experimentalDoEligibleForFallbackAnyIOExceptions=$experimentalDoEligibleForFallbackAnyIOExceptions, " +
                "experimentalDoEligibleForFallbackHLS=$experimentalDoEligibleForFallbackHLS, " +
                "experimentalDoEligibleForFallbackDASH=$experimentalDoEligibleForFallbackDASH,  )"
    }
}
