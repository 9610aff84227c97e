package ru.yandex.video.player.ugc_live.xiva

import ru.yandex.video.ott.data.dto.VhVideoData
import ru.yandex.video.player.ugc_live.UgcLiveException

/** Told what the notification channel of a live stream brings. */
interface XivaListener {
    fun onViewersCountReceived(viewersCount: Long) {}
    fun onReady(videoData: VhVideoData, status: XivaOutputUgcLiveStatus) {}
    fun onCancelled() {}
    fun onError(exception: UgcLiveException.XivaException) {}
    fun onFatalError(exception: UgcLiveException.XivaException) {}
}
