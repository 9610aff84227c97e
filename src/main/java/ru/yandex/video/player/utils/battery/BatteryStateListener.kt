/*
 * A single-method callback, usable as a lambda, that receives each new BatteryState.
 */
package ru.yandex.video.player.utils.battery

fun interface BatteryStateListener {
    fun onBatteryStateChanged(batteryState: BatteryState)
}
