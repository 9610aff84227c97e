package ru.yandex.video.data

/** An ad group of the timeline: where it stands, how many ads it has, whether all were played. */
data class Ad(val type: AdType, val count: Int, val startTimeMs: Long, val isPlayed: Boolean)
