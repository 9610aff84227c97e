/*
 * Supplies app-context parameters as zero-argument functions. Each invoke reads the package name,
 * app name, current session or primary locale language through the UrlRestorer holder.
 */
package com.yandex.passport.internal.network

class ContextParamProvider(
    private val holder: UrlRestorer,
    private val variant: Int,
) : () -> Any {

    override fun invoke(): Any = when (variant) {
        PACKAGE, PACKAGE_FALLBACK -> holder.appIdentity.packageName
        APP_NAME, APP_NAME_FALLBACK -> holder.appIdentity.appName
        // A missing session becomes an empty string, so this branch never yields null.
        FINGERPRINT, FINGERPRINT_FALLBACK -> holder.sessionProvider.currentSession() ?: ""
        // Language variants and any other variant
        else -> holder.localeHelper.getPrimaryLocale(holder.context.resources.configuration).language
    }

    private companion object {
        const val APP_NAME = 1
        const val APP_NAME_FALLBACK = 5
        const val FINGERPRINT = 2
        const val FINGERPRINT_FALLBACK = 6
        const val PACKAGE = 0
        const val PACKAGE_FALLBACK = 4
    }
}
