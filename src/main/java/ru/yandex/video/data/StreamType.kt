package ru.yandex.video.data

/** Container of the stream, as told by the manifest url or the manifest itself. */
enum class StreamType { Dash, Hls, Unknown }
