package com.yandex.passport.internal.common

import android.content.Context
import com.yandex.passport.common.common.ApplicationDetailsProvider
import com.yandex.passport.internal.properties.PassportProperties2

/**
 * Supplies the package and application names, preferring the package set in the properties over
 * what the Android context reports.
 */
class AppIdentity(
    val applicationContext: Context,
    val properties: PassportProperties2
) : ApplicationDetailsProvider {
    /**
     * An empty configured package name falls back to the context's own package.
     */
    override fun getPackageName(): String =
        properties.applicationPackageName.takeIf { it.isNotEmpty() } ?: applicationContext.packageName

    // Empty values count as missing; the literal "null" is the last fallback.
    override fun getAppName(): String =
        applicationContext.applicationInfo.loadLabel(applicationContext.packageManager).toString().takeIf { it.isNotEmpty() }
            ?: "null"
}
