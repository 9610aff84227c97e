/*
 * Keeps internal configs by string key, serialising every get and set through one shared lock.
 */
package ru.yandex.video.ab.util

import ru.yandex.video.ab.config.internal.InternalAbConfig

internal class VsidToAbConfigHolder(private val map: MutableMap<String, InternalAbConfig> = mutableMapOf()) {
    private val lock = Any()

    fun get(key: String): InternalAbConfig? {
        // Absent keys yield null.
        return synchronized(lock) { map[key] }
    }

    fun set(key: String, value: InternalAbConfig) {
        synchronized(lock) { map[key] = value }
    }
}
