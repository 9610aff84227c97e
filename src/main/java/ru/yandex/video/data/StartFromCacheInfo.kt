package ru.yandex.video.data

/** Whether the first playback of a source could start from cached media, and how much was cached. */
data class StartFromCacheInfo(
    val isStartFromCache: Boolean,
    val cachedBytes: Long
)
