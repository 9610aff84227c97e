package ru.yandex.video.player.impl.tracking

import ru.yandex.video.data.dto.VideoData
import ru.yandex.video.player.utils.JsonConverter

/** Writes a video's data as JSON for the tracking; no data gives null. */
class VideoDataSerializer(private val jsonConverter: JsonConverter) {
    fun serialize(videoData: VideoData?): String? = videoData?.let { jsonConverter.to(it) }
}
