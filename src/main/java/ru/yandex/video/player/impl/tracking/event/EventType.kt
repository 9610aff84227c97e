package ru.yandex.video.player.impl.tracking.event

/** The level an event is reported at. */
enum class EventType(val typeName: String) {
    EVENT("event"),
    ERROR("error"),
}
