/*
 * Describes the serialized AB config of test ids and flags; missing keys fall back to empty
 * defaults.
 */
package ru.yandex.video.ab.config.internal

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class InternalAbConfig(
    @SerialName("testids")
    val testIds: List<Int> = listOf(),

    @SerialName("flags")
    val flags: InternalAbFlags = InternalAbFlags()
) {
    internal companion object {
        /**
         * Shared instance built entirely from defaults.
         */
        internal val DEFAULT = InternalAbConfig()
    }
}
