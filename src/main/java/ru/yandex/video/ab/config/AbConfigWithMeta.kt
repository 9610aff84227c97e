/*
 * Pairs the internal config, serialized under the key abConfig, with its fetch time and etag; the
 * defaults let missing keys decode and also build DEFAULT.
 */
package ru.yandex.video.ab.config

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import ru.yandex.video.ab.config.internal.InternalAbConfig

@Serializable
internal data class AbConfigWithMeta(
    val fetchTimestamp: Long = Long.MIN_VALUE,
    val etag: String = "",
    @SerialName("abConfig") val internalAbConfig: InternalAbConfig = InternalAbConfig.DEFAULT,
) {

    internal companion object {
        val DEFAULT = AbConfigWithMeta()
    }
}
