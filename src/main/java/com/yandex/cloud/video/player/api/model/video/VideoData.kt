/*
 * Serializable description of a video to play, in which only contentUrl is required. Callers fill
 * a Builder, whose nullable startPosition becomes 0 when the object is built. equals, hashCode and
 * toString all cover the same five fields.
 */
package com.yandex.cloud.video.player.api.model.video

import kotlinx.serialization.Serializable

@Serializable
class VideoData private constructor(
    val contentUrl: String,
    val firstFrameUrl: String?,
    val startPosition: Long,
    val title: String?,
    val thumbnail: String?,
) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as VideoData

        // Optional fields compare with null-aware ==, so two objects with null titles are equal on
        // that field.
        if (contentUrl != other.contentUrl) return false
        if (firstFrameUrl != other.firstFrameUrl) return false
        if (startPosition != other.startPosition) return false
        if (title != other.title) return false
        if (thumbnail != other.thumbnail) return false

        return true
    }

    override fun hashCode(): Int {
        var result = contentUrl.hashCode()
        // A null optional field adds 0, so a null field and a string whose hash is 0 both
        // contribute 0 here.
        result = 31 * result + (firstFrameUrl?.hashCode() ?: 0)
        result = 31 * result + startPosition.hashCode()
        result = 31 * result + (title?.hashCode() ?: 0)
        result = 31 * result + (thumbnail?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "VideoData(contentUrl='$contentUrl', firstFrameUrl=$firstFrameUrl, startPosition=$startPosition, " +
            "title=$title, thumbnail=$thumbnail)"
    }

    class Builder(
        var contentUrl: String
    ) {
        var firstFrameUrl: String? = null
        /**
         * Nullable so that "not set" differs from an explicit value until build, where null
         * becomes 0.
         */
        var startPosition: Long? = null
        var title: String? = null
        var thumbnail: String? = null

        /**
         * Every setter returns the builder itself, so calls can be chained inside the
         * builderAction block.
         */
        fun setContentUrl(contentUrl: String) = apply { this.contentUrl = contentUrl }

        fun setFirstFrameUrl(firstFrameUrl: String?) = apply { this.firstFrameUrl = firstFrameUrl }

        fun setStartPosition(startPosition: Long?) = apply { this.startPosition = startPosition }

        fun setTitle(title: String?) = apply { this.title = title }

        fun setThumbnail(thumbnail: String?) = apply { this.thumbnail = thumbnail }

        /**
         * VideoData("u") with no block gives startPosition 0 and null firstFrameUrl, title and
         * thumbnail.
         */
        fun build() = VideoData(
            contentUrl = contentUrl,
            firstFrameUrl = firstFrameUrl,
            startPosition = startPosition ?: 0,
            title = title,
            thumbnail = thumbnail
        )
    }
}
