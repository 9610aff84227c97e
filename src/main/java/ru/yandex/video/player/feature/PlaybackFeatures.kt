/*
 * Holds playback feature flags, and equality, hashing and toString all depend only on the
 * lowLatency flag.
 */
package ru.yandex.video.player.feature

class PlaybackFeatures(lowLatency: Boolean? = null) {

    /**
     * A null or omitted argument becomes false, so PlaybackFeatures() equals
     * PlaybackFeatures(false).
     */
    val lowLatency: Boolean = lowLatency ?: false

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as PlaybackFeatures

        if (lowLatency != other.lowLatency) return false

        return true
    }

    override fun hashCode(): Int {
        return lowLatency.hashCode()
    }

    override fun toString(): String {
        return "PlaybackFeatures(lowLatency=$lowLatency)"
    }

}
