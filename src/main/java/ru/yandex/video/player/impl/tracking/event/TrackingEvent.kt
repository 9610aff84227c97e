package ru.yandex.video.player.impl.tracking.event

/**
 * One event as it is sent to the tracking service: its name and level, the video session it
 * belongs to, its place in the order of the session's events and its data.
 */
data class TrackingEvent(
    val eventName: String,
    val eventType: String,
    val vsid: String,
    val timestamp: Long,
    val eventIndex: Int,
    val videoType: String?,
    val contentId: String?,
    val data: Any?,
)
