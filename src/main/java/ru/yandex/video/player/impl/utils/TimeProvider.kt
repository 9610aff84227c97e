package ru.yandex.video.player.impl.utils

/** Wall-clock time and time since boot, in milliseconds. */
interface TimeProvider {
    fun currentTimeMillis(): Long
    fun uptimeMillis(): Long
}
