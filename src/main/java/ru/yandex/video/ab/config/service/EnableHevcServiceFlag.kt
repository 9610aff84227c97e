/*
 * Defines a serializable Boolean flag read from the "enable" key; if that key is absent, flagValue
 * falls back to defaultFlagValue, which is false unless set.
 */
package ru.yandex.video.ab.config.service

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
class EnableHevcServiceFlag(
    override val defaultFlagValue: Boolean = false,
    @SerialName("enable")
    override val flagValue: Boolean = defaultFlagValue,
) : ServiceAbFlag<Boolean>() {

    override fun toString(): String =
        "EnableHevcServiceFlag(service=$service, defaultFlagValue=$defaultFlagValue, flagValue=$flagValue)"
}
