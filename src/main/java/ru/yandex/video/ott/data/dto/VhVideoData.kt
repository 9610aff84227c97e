package ru.yandex.video.ott.data.dto

import ru.yandex.video.data.VideoType
import ru.yandex.video.data.dto.VideoData

/** A video as the video hosting describes it: its stream, title, pictures and live status. */
data class VhVideoData(
    val contentId: String,
    private val manifestUrl: String?,
    val title: String?,
    val thumbnail: String?,
    val firstFrameUrl: String?,
    val watchProgressPositionMs: Long?,
    val videoType: VideoType?,
    val isUgcLive: Boolean,
    val ugcLiveStatus: String?,
) : VideoData {
    override fun getManifestUrl(): String? = manifestUrl
    override fun getAudioLanguage(): String? = null
    override fun getSubtitleLanguage(): String? = null
}
