/*
 * Describes what to play and how playback starts, as an immutable, serializable value built only
 * through the nested Builder or the top-level PlaybackConfig function. contentUrl is the only
 * required input: the builder receives it in its constructor and keeps it non-null, while autoPlay
 * and startPosition stay nullable until build. build turns an unset autoPlay into false but passes
 * startPosition through unchanged, so a config may carry a null start position. equals and
 * hashCode compare all three fields.
 */
package com.yandex.cloud.video.player.api.model.config

import kotlinx.serialization.Serializable

/**
 * Contains configuration for playback
 * @property contentUrl Url of a resource to play
 * @property autoPlay Set a flag to play track right after loading
 * @property startPosition Start position of playback
 */
@Serializable
class PlaybackConfig private constructor(
    val contentUrl: String,
    val autoPlay: Boolean,
    val startPosition: Long?
) {
    override fun toString(): String {
        return "PlaybackConfig(" +
                "contentUrl='$contentUrl', " +
                "autoPlay=$autoPlay, " +
                "startPosition=$startPosition" +
                ")"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as PlaybackConfig

        if (contentUrl != other.contentUrl) return false
        if (autoPlay != other.autoPlay) return false
        if (startPosition != other.startPosition) return false

        return true
    }

    /**
     * A null startPosition hashes to 0, consistent with equals treating two nulls as equal.
     */
    override fun hashCode(): Int {
        var result = contentUrl.hashCode()
        result = 31 * result + autoPlay.hashCode()
        result = 31 * result + (startPosition?.hashCode() ?: 0)
        return result
    }

    /**
     * contentUrl is non-null from construction on, so build never needs a default for it.
     */
    class Builder (
        var contentUrl: String
    ) {

        var autoPlay: Boolean? = null
        var startPosition: Long? = null

        fun setContentUrl(contentUrl: String): Builder {
            this.contentUrl = contentUrl
            return this
        }

        fun setAutoPlay(autoPlay: Boolean?):
                Builder {
            this.autoPlay = autoPlay
            return this
        }

        fun setStartPosition(startPosition: Long?):
                Builder {
            this.startPosition = startPosition
            return this
        }

        /**
         * For example, Builder("u").setStartPosition(5).build() yields autoPlay=false and
         * startPosition=5.
         */
        fun build(): PlaybackConfig {
            return PlaybackConfig(
                contentUrl = contentUrl,
                autoPlay = autoPlay ?: false,
                startPosition = startPosition
            )
        }
    }
}

/**
 * Passes contentUrl to the builder first, so the lambda can still replace it through setContentUrl
 * or direct assignment before build.
 */
fun PlaybackConfig(
    contentUrl: String,
    builderAction: PlaybackConfig.Builder.() -> Unit = {}
): PlaybackConfig {
    val builder = PlaybackConfig.Builder(contentUrl)
    builder.builderAction()
    return builder.build()
}
