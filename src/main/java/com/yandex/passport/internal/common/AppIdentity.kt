package com.yandex.passport.internal.common

import android.content.Context
import com.bumptech.glide.c_2
import com.yandex.passport.common.common.ApplicationDetailsProvider
import com.yandex.passport.internal.properties.PassportProperties

/**
 * Supplies the package and application names, preferring values set in PassportProperties over
 * what the Android context reports.
 */
class AppIdentity(
    val applicationContext: Context,
    val properties: PassportProperties
) : ApplicationDetailsProvider {
    /**
     * An empty configured package name falls back to the context's own package.
     */
    override fun getPackageName(): String =
        properties.packageName?.takeIf { it.isNotEmpty() } ?: applicationContext.packageName

    // Empty values count as missing; the literal "null" is the last fallback.
    override fun getAppName(): String =
        properties.appName?.takeIf { it.isNotEmpty() }
            ?: c_2.t(applicationContext)?.takeIf { it.isNotEmpty() }
            ?: "null"
}
