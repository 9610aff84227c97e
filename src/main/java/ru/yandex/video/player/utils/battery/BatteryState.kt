/*
 * Holds the battery percentage and the charging and power-save flags; @Keep stops code shrinkers
 * from removing it.
 */
package ru.yandex.video.player.utils.battery

import androidx.annotation.Keep

@Keep
data class BatteryState(val batteryPercentage: Int, val isCharging: Boolean, val isPowerSaveMode: Boolean)
