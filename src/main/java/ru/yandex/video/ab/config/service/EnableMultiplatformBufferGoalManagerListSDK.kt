/*
 * Declares a serializable boolean A/B flag whose JSON key "enable" sets flagValue; without that
 * key, flagValue falls back to defaultFlagValue, itself false by default.
 */
package ru.yandex.video.ab.config.service

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
class EnableMultiplatformBufferGoalManagerListSDK(
    override val defaultFlagValue: Boolean = false,
    @SerialName("enable") override val flagValue: Boolean = defaultFlagValue
) : ServiceAbFlag<Boolean>() {

    override fun toString(): String =
        "EnableMultiplatformBufferGoalManagerListSDK(defaultFlagValue=$defaultFlagValue, flagValue=$flagValue)"
}
