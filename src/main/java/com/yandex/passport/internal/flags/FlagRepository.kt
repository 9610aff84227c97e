package com.yandex.passport.internal.flags

import com.yandex.passport.internal.flags.experiments.ExperimentsProvider

/** Reads a flag: the host's override first, then the experiment value, else the default. */
class FlagRepository(
    private val flagsSource: FlagsSource,
    private val experimentsProvider: ExperimentsProvider,
) {
    operator fun <T> get(flag: Flag<T>): T {
        flagsSource[flag.key]?.let { flag.parse(it) }?.let { return it }
        experimentsProvider[flag.key]?.let { flag.parse(it) }?.let { return it }
        return flag.defaultValue
    }

    fun getBoolean(flag: Flag<Boolean>): Boolean = get(flag)
}
