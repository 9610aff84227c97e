package ru.yandex.video.player.impl.tracking

import ru.yandex.video.player.impl.tracking.event.Event
import ru.yandex.video.player.impl.tracking.event.EventType

/** Decides which events are sent; a null event stands for events without a fixed name. */
fun interface LoggingFilter {
    fun isAllowedToSendLog(event: Event?, type: EventType): Boolean

    companion object {
        val ALLOW_ALL = LoggingFilter { _, _ -> true }
    }
}
