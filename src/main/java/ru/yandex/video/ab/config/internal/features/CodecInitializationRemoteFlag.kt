/*
 * Holds serializable settings for retrying codec initialization; when decoding, any absent key
 * takes its default, such as three retries with a 50 ms timeout.
 */
package ru.yandex.video.ab.config.internal.features

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
class CodecInitializationRemoteFlag(
    @SerialName("shouldTryInitCodecsWithRetries")
    val shouldTryInitCodecsWithRetries: Boolean = true,

    @SerialName("retriesCount")
    val retriesCount: Int = 3,

    @SerialName("timeoutMs")
    val timeoutMs: Long = 50L,

    @SerialName("useIncrementalCodecInitTimeout")
    val useIncrementalCodecInitTimeout: Boolean = false,
) {
    /**
     * Lists every field by hand because a plain class, unlike a data class, gets no generated
     * toString.
     */
    override fun toString(): String =
        "CodecInitializationRemoteFlag(shouldTryInitCodecsWithRetries=$shouldTryInitCodecsWithRetries, " +
            "retriesCount=$retriesCount, timeoutMs=$timeoutMs, " +
            "useIncrementalCodecInitTimeout=$useIncrementalCodecInitTimeout)"
}
