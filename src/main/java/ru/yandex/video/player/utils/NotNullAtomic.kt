package ru.yandex.video.player.utils

import java.util.concurrent.atomic.AtomicReference
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/** A property whose value is read and written atomically, from any thread. */
internal class NotNullAtomic<T : Any>(initValue: T) : ReadWriteProperty<Any?, T> {
    private val reference = AtomicReference(initValue)

    override fun getValue(thisRef: Any?, property: KProperty<*>): T = reference.get()

    override fun setValue(thisRef: Any?, property: KProperty<*>, value: T) = reference.set(value)
}
