package ru.yandex.video.player.tracking

/** Reports events of the player's parts (live-stream notifications, codecs) to the tracking. */
interface StrmEventLogger {
    fun logEvent(eventName: String, details: Map<String, Any?> = emptyMap())

    fun logError(eventName: String, throwable: Throwable, isFatal: Boolean = false)
}
