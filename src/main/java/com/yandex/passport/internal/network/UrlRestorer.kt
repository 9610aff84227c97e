package com.yandex.passport.internal.network

import android.content.Context
import android.net.Uri
import com.yandex.passport.common.analytics.AnalyticsHelper
import com.yandex.passport.common.common.ApplicationDetailsProvider
import com.yandex.passport.internal.helper.LocaleHelper

/**
 * Gives a web url the parameters the sign-in pages read: the host application's analytical
 * parameters, the ui language and the account's uid.
 */
class UrlRestorer(
    val context: Context,
    private val analyticsHelper: AnalyticsHelper,
    val localeHelper: LocaleHelper,
    val appIdentity: ApplicationDetailsProvider,
) {

    /** [url] with those parameters added; a parameter the url already has keeps its value. */
    fun restore(uid: Long, url: String): Uri {
        val uri = Uri.parse(url)
        val language = localeHelper.properties.preferredLocale?.language
            ?: context.resources.configuration.locales[0].language
        val params = analyticsHelper.buildAnalyticalData(appIdentity.packageName, appIdentity.appName) +
            mapOf("lang" to language, "uid" to uid.toString())
        val builder = uri.buildUpon()
        for ((name, value) in params) {
            if (uri.getQueryParameter(name) == null) builder.appendQueryParameter(name, value)
        }
        return builder.build()
    }
}
