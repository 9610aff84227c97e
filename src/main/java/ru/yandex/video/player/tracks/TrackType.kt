package ru.yandex.video.player.tracks

/** The kinds of tracks a source has. */
enum class TrackType { Video, Audio, Subtitles }
