package ru.yandex.video.player.netperf

/** Gives the url the timings are sent to. */
fun interface NetPerfApiSendUrlBuilder {
    fun build(): String
}

/** The tracking service's collector of network timings. */
class DefaultNetPerfApiSendUrlBuilder : NetPerfApiSendUrlBuilder {
    override fun build(): String = "https://strm.example/netperf/log"
}
