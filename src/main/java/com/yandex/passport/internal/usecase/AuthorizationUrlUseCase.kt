/*
 * Builds an OAuth authorize URL for the account chosen in AuthorizeParams and hands it, with that
 * account's uid and the UI locale, to GetAuthorizationUrlUseCase, whose Result is returned
 * unchanged. The account's environment picks the production or test host for both the authorize
 * endpoint and the cancel backpath, and the redirect_uri is derived from BaseUrlDispatcher's OAuth
 * URL for that environment and client. Work runs on the io dispatcher passed to CoroutineUseCase.
 * When the inner use case fails, the client token stored for that account is dropped before the
 * failure is returned.
 */
package com.yandex.passport.internal.usecase

import android.net.Uri
import com.yandex.passport.common.account.AccountEnvironment
import com.yandex.passport.common.coroutine.CoroutineDispatchers
import com.yandex.passport.common.ui.lang.LanguageProvider
import com.yandex.passport.common.url.Url
import com.yandex.passport.internal.core.tokens.ClientTokenRemover as ClientTokenDroppingInteractor
import com.yandex.passport.internal.network.BaseUrlDispatcher
import com.yandex.passport.common.domain.CoroutineUseCase
import app.logging.PassportLog
import mappers.internal
import mappers.toEnvironment as toLegacyEnvironment

internal class AuthorizationUrlUseCase(
    coroutineDispatchers: CoroutineDispatchers,
    private val getAuthorizationUrlUseCase: GetAuthorizationUrlUseCase,
    private val uiLanguageProvider: LanguageProvider,
    private val baseUrlDispatcher: BaseUrlDispatcher,
    private val clientTokenDroppingInteractor: ClientTokenDroppingInteractor,
) : CoroutineUseCase<AuthorizeParams, String?>(coroutineDispatchers.io) {

    override suspend fun execute(params: AuthorizeParams): Result<String?> {
        if (PassportLog.logger.isEnabled()) {
            PassportLog.log(2, null, "selectedUid ${params.selectedUid} environment ${params.selectedUid.accountEnvironment}")
        }
        val selectedUid = params.selectedUid

        val locale = uiLanguageProvider.defaultLocale
        val environment = params.selectedUid.accountEnvironment
        // Only PRODUCTION maps to the production host. Every other AccountEnvironment value falls
        // to the test host, and the backpath below follows the same rule.
        val oAuthBackend = when (environment) {
            AccountEnvironment.PRODUCTION -> "oauth.yandex.ru"
            else -> "oauth-test.yandex.ru"
        }
        val authUrl = Uri.Builder()
            .scheme("https")
            .authority(oAuthBackend)
            .appendPath("authorize")
            .appendQueryParameter("client_id", params.clientId)
            .appendQueryParameter("response_type", params.responseType)
            .appendQueryParameter("force_confirm", params.forceConfirm.toString())
            .appendQueryParameter("origin", "yandex_auth_sdk_android")
            .appendQueryParameter("language", uiLanguageProvider.defaultLocale.language)
            .appendQueryParameter(
                "redirect_uri",
                Url(baseUrlDispatcher.getOAuthUrl(environment.toLegacyEnvironment(), params.clientId))
                    .toUri()
                    .buildUpon()
                    .appendPath("auth")
                    .appendPath("finish")
                    .appendQueryParameter("app_platform", "android")
                    .build()
                    .toString()
            )
            .appendQueryParameter(
                "backpath", when (environment) {
                    AccountEnvironment.PRODUCTION -> "https://passport.yandex.ru/am/finish?status=cancel&error=access_denied"
                    else -> "https://passport-test.yandex.ru/am/finish?status=cancel&error=access_denied"
                }
            )
            .appendQueryParameter("app_id", params.callerAppId)
            .appendQueryParameter("app_platform", "android")
            .build()

        // The locale passed here is the same defaultLocale whose language went into the URL's
        // language parameter.
        val authorizationUrl = getAuthorizationUrlUseCase(UidLocaleUrlParams(selectedUid.internal, locale, Url.from(authUrl)))
        // On failure the account list is fetched again and searched by uid. If no account matches,
        // nothing is dropped and the failure is still returned.
        if (authorizationUrl.isFailure) {
            val account = clientTokenDroppingInteractor.accountsRetriever.fetchAccount().findByUid(params.selectedUid)
            if (account != null) {
                clientTokenDroppingInteractor.dropClientToken(account)
            }
        }
        return authorizationUrl
    }
}
