package ru.yandex.video.player.ugc_live

import ru.yandex.video.ott.data.dto.VhVideoData

/** Follows a user's live stream while it is watched: its status and its viewer count. */
interface UgcLiveManager {
    val state: UgcLiveState
    val viewersCount: Long?

    fun start(videoData: VhVideoData, vsid: String)
    fun addViewersCountChangeListener(listener: ViewersCountChangeListener)
    fun removeViewersCountChangeListener(listener: ViewersCountChangeListener)
    fun release()
}
