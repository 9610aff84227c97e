/*
 * Looks up the stored account, builds the password page's return URL on the frontend of the
 * account's environment, adds a country code from the default locale, and lets the helper resolve
 * the signed-in URI. runCatching turns every thrown error, a missing account included, into a
 * failed Result instead of an exception.
 */
package com.yandex.passport.internal.usecase

import android.net.Uri
import com.yandex.passport.api.exception.AccountNotFoundException
import com.yandex.passport.common.coroutine.CoroutineDispatchers
import com.yandex.passport.common.domain.CoroutineUseCase
import com.yandex.passport.common.ui.lang.LanguageProvider
import com.yandex.passport.common.url.Url
import com.yandex.passport.internal.common.LanguageToCountry
import com.yandex.passport.internal.core.accounts.AccountProvider2
import com.yandex.passport.internal.entities.Uid2
import com.yandex.passport.internal.helper.AuthorizationUrlProvider as PersonProfileHelper
import com.yandex.passport.internal.network.client.ClientChooser
import com.yandex.passport.internal.properties.AuthorizationUrlPropertiesBuilder

/**
 * The URL that opens the web page for changing the account's password, signed in as the account
 * (sent through the same track-based authorization as the profile page).
 */
internal class ChangePasswordUseCase(
    coroutineDispatchers: CoroutineDispatchers,
    private val accountsRetriever: AccountProvider2,
    private val clientChooser: ClientChooser,
    private val languageProvider: LanguageProvider,
    private val tldResolver: LanguageToCountry,
    private val personProfileHelper: PersonProfileHelper,
) : CoroutineUseCase<UidParams, Uri?>(coroutineDispatchers.io) {

    override suspend fun run(params: UidParams): Result<Uri?> = runCatching {
        val uid = params.uid
        // The account must be stored on the device; otherwise AccountNotFoundException becomes the
        // failed Result.
        val account = accountsRetriever.fetchAccount().findByUid(uid) ?: throw AccountNotFoundException(uid)
        // Endpoints follow the uid's environment, so each environment gets its own frontend host.
        val endpoints = clientChooser.getEndpoints(uid.environment)
        val builder = AuthorizationUrlPropertiesBuilder()
        builder.uid = Uid2.copy(account.uid)
        // The return URL is the frontend base plus the encoded path profile/password and the query
        // lite=1; for example, a base of host H gives H/profile/password?lite=1.
        builder.returnUrl = Url.parse(endpoints.frontendBaseUrl).buildUpon()
            .appendEncodedPath("profile/password")
            .appendQueryParameter("lite", "1")
            .toString()
        // The tld comes from the language provider's default locale, not from anything stored with
        // the account.
        builder.tld = tldResolver.getCountryCode(languageProvider.defaultLocale)
        // The built properties go to the resolver, and its Uri is the use case's result.
        personProfileHelper.resolveAuthUri(builder.build())
    }
}
