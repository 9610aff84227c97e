package com.yandex.passport.common

import time.TimeSpan

/**
 * The SDK's clock: device time, corrected by the offset to the backend's time once a response has
 * told it ([updateTime], epoch seconds).
 */
open class Clock2 {
    @Volatile
    private var offsetMillis = 0L

    fun currentTimeMillis(): Long = System.currentTimeMillis() + offsetMillis

    fun now(): TimeSpan = TimeSpan(currentTimeMillis())

    fun updateTime(backendEpochSeconds: Long) {
        offsetMillis = backendEpochSeconds * 1000 - System.currentTimeMillis()
    }
}
