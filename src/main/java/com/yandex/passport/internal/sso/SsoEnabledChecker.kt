/*
 * Decides whether SSO is on. A non-null override in the properties wins, and otherwise the
 * ssoEnabled flag from the repository is used.
 */
package com.yandex.passport.internal.sso

import com.yandex.passport.internal.flags.FlagRepository
import com.yandex.passport.internal.flags.Flags
import com.yandex.passport.internal.properties.PassportProperties2

/**
 * The getter is evaluated on every access. For example, an override of false gives false even when
 * the flag is true.
 */
class SsoEnabledChecker(private val properties: PassportProperties2,
                        private val flagRepository: FlagRepository) {

    // A set property value overrides the flag.
    val isEnabled: Boolean
        get() = properties.ssoEnabledOverride ?: flagRepository[Flags.ssoEnabled]
}
