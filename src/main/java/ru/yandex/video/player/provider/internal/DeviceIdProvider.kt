/*
 * Contract for reading a device id and being told when one is obtained.
 */
package ru.yandex.video.player.provider.internal

interface DeviceIdProvider {

    fun get(): String

    fun addListener(listener: Listener)

    interface Listener {
        fun onDeviceIdObtained(deviceId: String)
    }

    companion object
}
