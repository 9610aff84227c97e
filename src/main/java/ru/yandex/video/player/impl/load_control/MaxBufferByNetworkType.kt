package ru.yandex.video.player.impl.load_control

/** The most media to buffer ahead, in milliseconds, on Wi-Fi and on cellular networks. */
data class MaxBufferByNetworkType(val wifiBufferDurationMs: Long, val cellularBufferDurationMs: Long)
