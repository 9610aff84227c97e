package com.yandex.passport.internal.sso

import android.content.Context
import android.net.Uri
import com.yandex.passport.internal.analytics.EventReporter
import com.yandex.passport.legacy.LegacyLog

/**
 * Exchanges accounts with another app's SSO content provider (authority "<package>.passport.sso"):
 * reads its accounts and sends it ours. A failing remote call is logged and yields nothing.
 */
class SsoAccountsSync(
    private val context: Context,
    private val eventReporter: EventReporter,
    private val ssoAccountsProvider: SsoAccountsProvider,
) {

    fun getAccounts(packageName: String): List<SsoAccount> =
        call(packageName, METHOD_GET_ACCOUNTS, null).let { SsoAccount.listFrom(it) }

    fun insertAccounts(packageName: String, accounts: List<SsoAccount>) {
        call(packageName, METHOD_INSERT_ACCOUNTS, accounts.toBundle())
    }

    private fun call(packageName: String, method: String, extras: android.os.Bundle?): android.os.Bundle? = try {
        context.contentResolver.call(Uri.parse("content://$packageName.passport.sso"), method, null, extras)
    } catch (e: Exception) {
        LegacyLog.log("SSO call $method to $packageName failed: $e")
        null
    }

    companion object {
        const val METHOD_GET_ACCOUNTS = "getAccounts"
        const val METHOD_INSERT_ACCOUNTS = "insertAccounts"
    }
}
