/*
 * Holds the device id and type given at construction, unchanged.
 */
package ru.yandex.video.player.impl.tracking.device

class DeviceInfoProviderImpl(
    override val deviceId: String?,
    override val deviceType: DeviceType,
) : DeviceInfoProvider
