/*
 * Reads the wall clock and SystemClock's uptime, both in milliseconds.
 */
package ru.yandex.video.player.impl.utils

import android.os.SystemClock

class SystemTimeProvider : TimeProvider {
    override fun currentTimeMillis(): Long = System.currentTimeMillis()
    override fun uptimeMillis(): Long = SystemClock.uptimeMillis()
}
