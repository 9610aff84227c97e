package com.yandex.passport.internal.flags

/** A setting the SDK reads by [key]; [defaultValue] applies unless an override or experiment sets it. */
abstract class Flag<T>(val key: String, val defaultValue: T) {
    /** The value of a stored string, or null if it does not parse. */
    abstract fun parse(value: String): T?
}

class BooleanFlag(key: String, defaultValue: Boolean) : Flag<Boolean>(key, defaultValue) {
    override fun parse(value: String): Boolean? = value.toBooleanStrictOrNull()
}

class IntFlag(key: String, defaultValue: Int) : Flag<Int>(key, defaultValue) {
    override fun parse(value: String): Int? = value.toIntOrNull()
}

/** A comma-separated list of strings. */
class StringListFlag(key: String, defaultValue: List<String>) : Flag<List<String>>(key, defaultValue) {
    override fun parse(value: String): List<String> = value.split(',').map { it.trim() }.filter { it.isNotEmpty() }
}

class EnumFlag<E : Enum<E>>(key: String, defaultValue: E, private val values: Array<E>) : Flag<E>(key, defaultValue) {
    override fun parse(value: String): E? = values.firstOrNull { it.name.equals(value, ignoreCase = true) }
}
