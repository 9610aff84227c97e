package ru.yandex.video.player.ugc_live

import ru.yandex.video.ott.data.dto.VhVideoData
import ru.yandex.video.ott.data.net.impl.VhManifestApi

/** Gives the video hosting's data of a video, live or not. */
class UgcLiveVhVideoDataRepositoryImpl(private val vhManifestApi: VhManifestApi) {
    fun load(contentId: String): VhVideoData = vhManifestApi.getVideoData(contentId)
}
