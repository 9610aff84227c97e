package com.yandex.passport.internal.flags

/** Flag values the host application overrides, by key. */
class FlagsSource(private val overrides: Map<String, String> = emptyMap()) {
    operator fun get(key: String): String? = overrides[key]
}
