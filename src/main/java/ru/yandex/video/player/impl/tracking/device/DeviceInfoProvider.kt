package ru.yandex.video.player.impl.tracking.device

/** The device as the tracking and the live-stream service know it. */
interface DeviceInfoProvider {
    val deviceId: String?
    val deviceType: DeviceType
}
