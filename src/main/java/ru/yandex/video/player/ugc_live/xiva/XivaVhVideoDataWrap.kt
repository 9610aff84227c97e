package ru.yandex.video.player.ugc_live.xiva

import ru.yandex.video.ott.data.dto.VhVideoData

/** The video data the channel last brought and the status it came with. */
data class XivaVhVideoDataWrap(val videoData: VhVideoData, val status: XivaOutputUgcLiveStatus)
