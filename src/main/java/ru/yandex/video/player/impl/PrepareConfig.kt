/*
 * Holds the inputs a player is prepared with: an optional content id, video data and playback
 * parameters, all null by default. Equality and hashing treat two configs as the same if they
 * differ only in playback parameter fields other than autoPlay and startPosition.
 */
package ru.yandex.video.player.impl

import ru.yandex.video.data.PlaybackParameters
import ru.yandex.video.data.dto.VideoData

data class PrepareConfig(
    val contentId: String? = null,
    val videoData: VideoData? = null,
    val playbackParameters: PlaybackParameters? = null
) {

    // Of the playback parameters only autoPlay and startPosition take part in equality.
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Because this compares classes exactly, an instance of a subclass never equals a
        // PrepareConfig, even with the same fields.
        if (javaClass != other?.javaClass) return false
        other as PrepareConfig
        if (contentId != other.contentId) return false
        if (videoData != other.videoData) return false
        // A null playbackParameters gives null here, so it matches a config whose autoPlay is
        // itself null.
        if (playbackParameters?.autoPlay != other.playbackParameters?.autoPlay) return false
        if (playbackParameters?.startPosition != other.playbackParameters?.startPosition) return false
        return true
    }

    override fun hashCode(): Int {
        // This mixes the same four values that equals compares, using 31 as the multiplier and 0
        // for nulls, so configs that are equal always hash alike.
        var result = contentId?.hashCode() ?: 0
        result = 31 * result + (videoData?.hashCode() ?: 0)
        result = 31 * result + (playbackParameters?.autoPlay?.hashCode() ?: 0)
        result = 31 * result + (playbackParameters?.startPosition?.hashCode() ?: 0)
        return result
    }
}
