/*
 * Creates a read-write property delegate backed by NotNullAtomic, seeded with initValue.
 */
package ru.yandex.video.player.utils

import kotlin.properties.ReadWriteProperty

internal fun <T : Any> atomic(initValue: T): ReadWriteProperty<Any?, T> {
    return NotNullAtomic(initValue)
}
