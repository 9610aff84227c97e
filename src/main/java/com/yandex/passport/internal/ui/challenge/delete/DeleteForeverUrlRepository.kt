/*
 * Builds the address of the account deletion web page for one account and wraps it in a
 * DeleteWebCase. The frontend url gets its path and query parameters, is logged, and then gets a
 * retpath. It is then exchanged through getAuthorizationUrlUseCase for the final address.
 */
package com.yandex.passport.internal.ui.challenge.delete

import com.yandex.passport.api.PassportTheme
import com.yandex.passport.common.network.UrlRequestBuilder
import com.yandex.passport.common.ui.lang.LanguageProvider
import com.yandex.passport.common.url.Url
import com.yandex.passport.internal.entities.Uid2 as Uid
import com.yandex.passport.internal.network.BaseUrlDispatcher
import com.yandex.passport.internal.network.CommonBackendQuery
import com.yandex.passport.internal.properties.PassportProperties2
import com.yandex.passport.internal.ui.common.web.DeleteWebCase
import com.yandex.passport.internal.ui.common.web.DeleteWebCaseItem
import com.yandex.passport.internal.ui.util.ThemeUtils
import com.yandex.passport.internal.usecase.GetAuthorizationUrlUseCase
import com.yandex.passport.internal.usecase.UidLocaleUrlParams
import app.logging.PassportLog
import urls.frontendUrl

internal class DeleteForeverUrlRepository(
    private val getAuthorizationUrlUseCase: GetAuthorizationUrlUseCase,
    private val baseUrlDispatcher: BaseUrlDispatcher,
    private val commonBackendQuery: CommonBackendQuery,
    private val uiLanguageProvider: LanguageProvider,
    private val properties: PassportProperties2
) {
    /**
     * Returns null when the authorization url cannot be obtained. Otherwise the case carries
     * retPath as its success prefix and holds DeleteWebCaseItem exactly once, since that item is
     * added only if missing.
     */
    suspend fun buildWebViewData(
        uid: Uid,
        clientId: Long?,
    ): DeleteWebCase? {
        // Used twice: as the retpath query value and as the prefix that marks the flow finished.
        val retPath = baseUrlDispatcher.getCloseWebviewUrl(uid.environment, clientId)
        val origin = properties.origin
        // The logged url has no retpath yet, because retpath is appended only after logging.
        val webCase = baseUrlDispatcher.frontendUrl(uid.environment, clientId).toUri()
            .buildUpon()
            .appendPath("profile")
            .appendPath("delete")
            .appendQueryParameter("mode", "app")
            .appendQueryParameter("lang", uiLanguageProvider.lang)
            .appendQueryParameter("theme", ThemeUtils.toQueryValue(PassportTheme.FOLLOW_SYSTEM))
            .apply {
                // A blank or null origin adds no parameter.
                if (!origin.isNullOrBlank()) appendQueryParameter("origin", origin)
                // The common params are collected in a request builder and copied onto this uri.
                val common = UrlRequestBuilder(build().toString()).also { commonBackendQuery.appendCommonParams(it) }.urlBuilder.build()
                // Copies every name and value pair from the common-params url by index, keeping
                // their order.
                for (i in 0 until common.querySize) appendQueryParameter(common.queryParameterName(i), common.queryParameterValue(i))
            }
            .build()
            .let { Url.from(it) }
            .also { pageUrl ->
                PassportLog.d { "showWebView url = $pageUrl" }
            }
            .toUri()
            .buildUpon()
            .appendQueryParameter("retpath", retPath)
            .build()
            .let { Url.from(it) }
            .let { fetchFinalUrl(it.value, uid) ?: return null }
            .let { DeleteWebCase(url = Url(it), successPrefix = retPath) }
            .also { it.options.items.apply { if (!contains(DeleteWebCaseItem)) add(DeleteWebCaseItem) } }

        return webCase
    }

    /**
     * A null uid or a failed use case result both give null. The page url travels as returnUrl,
     * with the provider's default locale.
     */
    private suspend fun fetchFinalUrl(url: String, uid: Uid?): String? = uid?.let { uid ->
        getAuthorizationUrlUseCase
            .execute(
                UidLocaleUrlParams(
                uid = uid,
                locale = uiLanguageProvider.defaultLocale,
                returnUrl = Url(url)
            )).getOrNull()
    }
}
