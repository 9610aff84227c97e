package ru.yandex.video.player

/** An error of the ads, reported apart from playback errors. */
open class AdException(message: String?, cause: Throwable?) : Exception(message, cause) {
    class NoAd(cause: Throwable?, message: String?) : AdException(message, cause)
}
