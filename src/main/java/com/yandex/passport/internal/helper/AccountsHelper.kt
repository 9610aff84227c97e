package com.yandex.passport.internal.helper

import android.content.Context
import com.yandex.passport.internal.sso.SsoDependencies
import com.yandex.passport.internal.sso.SsoEnabledChecker
import com.yandex.passport.internal.storage.AccountStorage

/**
 * The accounts reader's bootstrap (what the component builds as its bootstrap helper): once per
 * process, before the accounts are first read, and only while SSO is on, the SDK announces its
 * accounts to the other apps of the sign-in family, as the account announcing does after a change,
 * so that the family syncs with it.
 */
class AccountsHelper(
    private val context: Context,
    private val preferences: AccountStorage,
    private val ssoBootstrapHelper: SsoDependencies,
    private val ssoDisabler: SsoEnabledChecker,
) : BootstrapHelper {
    @Volatile
    private var prepared = false

    override fun prepare() {
        if (prepared) return
        synchronized(this) {
            if (prepared) return
            // Set before the announce, which reads the accounts again (and so calls prepare).
            prepared = true
        }
        if (ssoDisabler.isEnabled) {
            ssoBootstrapHelper.ssoAnnouncer.announce(2)
        }
    }
}
