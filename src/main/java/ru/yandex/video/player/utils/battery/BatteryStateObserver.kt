/*
 * Lets callers register and unregister BatteryStateListener instances for battery state changes.
 */
package ru.yandex.video.player.utils.battery

interface BatteryStateObserver {
    fun addListener(listener: BatteryStateListener)
    fun removeListener(listener: BatteryStateListener)
}
