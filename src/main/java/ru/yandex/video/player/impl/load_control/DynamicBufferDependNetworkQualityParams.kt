package ru.yandex.video.player.impl.load_control

/** Scales the maximum buffer with the measured bandwidth: below lowBandwidthBps it grows by factor. */
data class DynamicBufferDependNetworkQualityParams(val lowBandwidthBps: Long, val factor: Float)
