package com.yandex.passport.internal.sso

import android.content.Context
import android.content.pm.PackageManager
import com.yandex.passport.internal.analytics.EventReporter

/**
 * Which installed apps share accounts with this one: the other packages signed with this app's
 * signature.
 */
class SsoAccountsProvider(
    private val context: Context,
    val eventReporter: EventReporter?,
) {

    fun isAllowed(packageName: String): Boolean =
        packageName != context.packageName &&
            context.packageManager.checkSignatures(context.packageName, packageName) == PackageManager.SIGNATURE_MATCH

    fun getApplications(): List<SsoApplication> =
        context.packageManager.getInstalledPackages(0).map { it.packageName }.filter { isAllowed(it) }.map { SsoApplication(it) }
}
