package ru.yandex.video.player.skippable_fragments

/** A part of the video that may be skipped (an intro, credits), in milliseconds of the content. */
data class SkippableFragmentInfo(
    val type: String,
    val startSkipTimeMs: Long,
    val endSkipTimeMs: Long
)
