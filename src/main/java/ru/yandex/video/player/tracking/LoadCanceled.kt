package ru.yandex.video.player.tracking

/** A media load that was canceled, for example by a seek or a track change. */
data class LoadCanceled(val uri: String?, val trackType: String?, val bytesLoaded: Long)
