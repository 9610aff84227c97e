/*
 * Declares a serializable boolean A/B flag read from the JSON key "enable", defaulting to
 * defaultFlagValue; its toString also prints service inherited from ServiceAbFlag.
 */
package ru.yandex.video.ab.config.service

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
class OmitAudioPreloadAndDownloadIfMuted(
    override val defaultFlagValue: Boolean = false,
    @SerialName("enable") override val flagValue: Boolean = defaultFlagValue
) : ServiceAbFlag<Boolean>() {

    override fun toString(): String =
        "OmitAudioPreloadAndDownloadIfMuted(service=$service, defaultFlagValue=$defaultFlagValue, flagValue=$flagValue)"
}
