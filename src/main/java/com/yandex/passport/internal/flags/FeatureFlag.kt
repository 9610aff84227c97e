package com.yandex.passport.internal.flags

import javax.inject.Provider

/** The component's provider of the flags source: no flag is overridden by the host. */
object FeatureFlag : Provider<FlagsSource> {
    override fun get(): FlagsSource = FlagsSource()
}
