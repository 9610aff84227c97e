package com.yandex.cloud.video.player.impl.domain.track

import com.yandex.cloud.video.player.api.domain.listener.PlayerListener
import com.yandex.cloud.video.player.api.domain.track.TrackType
import com.yandex.cloud.video.player.api.domain.track.TrackVariant

/** The tracks (qualities, audio languages, subtitles) of the video and the choice among them. */
interface TrackManager {
    fun addPlayerListener(listener: PlayerListener)
    fun removePlayerListener(listener: PlayerListener)
    fun getAvailableTracks(@TrackType trackType: Int): List<TrackVariant>
    fun getCurrentTrack(@TrackType trackType: Int): TrackVariant?
    fun setTrack(trackVariant: TrackVariant): Boolean
}
