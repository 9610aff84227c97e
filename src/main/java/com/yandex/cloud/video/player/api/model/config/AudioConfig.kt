/*
 * Holds two audio-handling flags in an immutable, serializable value. The private constructor
 * means code outside the class gets an instance from the nested Builder, or from deserialization.
 * The Builder collects nullable settings through its setters or properties, and build() turns any
 * still null into true. equals, hashCode and toString are written by hand to compare, hash and
 * print both flags.
 */
package com.yandex.cloud.video.player.api.model.config

import kotlinx.serialization.Serializable

@Serializable
class AudioConfig
private constructor(
    public val audioBecomingNoisy: Boolean,
    public val automaticallyHandleAudioFocus: Boolean,
) {
    public class Builder {

        public fun setAudioBecomingNoisy(audioBecomingNoisy: Boolean?): Builder =
            apply { this@Builder.audioBecomingNoisy = audioBecomingNoisy }
        public var audioBecomingNoisy: Boolean? = null

        public fun setAutomaticallyHandleAudioFocus(automaticallyHandleAudioFocus: Boolean?): Builder =
            apply { this@Builder.automaticallyHandleAudioFocus = automaticallyHandleAudioFocus }
        public var automaticallyHandleAudioFocus: Boolean? = null

        /**
         * A setting left unset, or set to null, becomes true, so Builder().build() enables both
         * flags.
         */
        public fun build(): AudioConfig = AudioConfig(
            audioBecomingNoisy = audioBecomingNoisy ?: true,
            automaticallyHandleAudioFocus = automaticallyHandleAudioFocus ?: true,
        )
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as AudioConfig

        if (audioBecomingNoisy != other.audioBecomingNoisy) return false
        return automaticallyHandleAudioFocus == other.automaticallyHandleAudioFocus
    }

    override fun hashCode(): Int {
        // Uses the usual 31-multiplier combination, so configs that are equal by equals() get
        // equal hashes.
        var result = audioBecomingNoisy.hashCode()
        result = 31 * result + automaticallyHandleAudioFocus.hashCode()
        return result
    }

    override fun toString(): String =
        "AudioConfig(audioBecomingNoisy=$audioBecomingNoisy, automaticallyHandleAudioFocus=$automaticallyHandleAudioFocus)"

    public companion object {}
}
