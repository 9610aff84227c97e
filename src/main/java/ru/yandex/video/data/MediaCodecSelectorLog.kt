package ru.yandex.video.data

/** What the codec selector last did for a track type: the MIME type asked for and the codecs it offered. */
data class MediaCodecSelectorLog(
    val mimeType: String?,
    val requiresSecureDecoder: Boolean,
    val offeredCodecs: List<String>,
)
