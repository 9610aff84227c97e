package ru.yandex.video.player.ugc_live

import ru.yandex.video.ott.data.dto.VhVideoData

/** Follows a user's live stream while it is watched: its status and its viewer count. */
interface UgcLiveManager {
    val state: UgcLiveState
    val viewersCount: Long?

    fun start(videoData: VhVideoData, vsid: String)
    fun addViewersCountChangeListener(listener: ViewersCountChangeListener)
    fun removeViewersCountChangeListener(listener: ViewersCountChangeListener)
    /** Stops following the last stream: the video played now is none of a user's live streams. */
    fun stop()
    fun release()
}
