package ru.yandex.video.player.netperf

/** Takes the timings of finished requests. */
interface NetworkEventsCollector {
    fun addEvent(event: NetPerfEvent)
}
