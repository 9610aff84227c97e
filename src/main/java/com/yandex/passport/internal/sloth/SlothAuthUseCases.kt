/*
 * Adapts sloth-side arguments to the injected auth use cases. Each method converts the Uid or
 * environment to its internal form, wraps the values in the matching params class and returns the
 * use case's Result as is. No state is kept between calls, so they can run in any order.
 */
package com.yandex.passport.internal.sloth

import com.yandex.passport.common.account.AccountEnvironment
import com.yandex.passport.common.account.Uid
import com.yandex.passport.common.url.Url
import com.yandex.passport.internal.usecase.AuthorizationUrlUseCase
import com.yandex.passport.internal.usecase.AuthorizeParams
import com.yandex.passport.internal.usecase.DelayedRetryPolicy
import com.yandex.passport.internal.usecase.GetAuthorizationUrlUseCase
import com.yandex.passport.internal.usecase.RestoreUrlParams
import com.yandex.passport.internal.usecase.RetryDelayPolicy
import com.yandex.passport.internal.usecase.RetryOnNonCancellationPolicy
import com.yandex.passport.internal.usecase.ReturnUrlParams
import com.yandex.passport.internal.usecase.UidLocaleUrlParams
import com.yandex.passport.internal.usecase.UrlUidParams
import com.yandex.passport.sloth.data.SlothKeyed
import java.util.Locale
import mappers.internal
import mappers.toEnvironment

internal class SlothAuthUseCases(
    private val getAuthorizationUrlUseCase: GetAuthorizationUrlUseCase,
    private val authQrRetryingUseCase: RetryOnNonCancellationPolicy,
    private val showAuthCodeRetryingUseCase: DelayedRetryPolicy,
    private val scopeUrlUseCase: AuthorizationUrlUseCase,
    private val userMenuUrlUseCase: RetryDelayPolicy
) {

    suspend fun showAuthCode(restoreAccountUrl: String, uid: Uid): Result<String> {
        // The internal uid comes first and the restore URL second; the injected DelayedRetryPolicy
        // instance is invoked directly with these params.
        return showAuthCodeRetryingUseCase(RestoreUrlParams(uid.internal, restoreAccountUrl))
    }

    suspend fun getAuthQr(url: String, uid: Uid): Result<String> {
        return authQrRetryingUseCase(UrlUidParams(uid.internal, url))
    }

    /**
     * Unlike the other methods, this Result may hold null. Every AuthorizeParams field is copied
     * from the keyed sloth data, and only the uid is converted.
     */
    suspend fun getScopeUrl(slothKeyed: SlothKeyed): Result<String?> {
        return scopeUrlUseCase(
            AuthorizeParams(
                selectedUid = slothKeyed.uid.internal,
                clientId = slothKeyed.clientId,
                responseType = slothKeyed.responseType,
                forceConfirm = slothKeyed.forceConfirm,
                callerAppId = slothKeyed.callerAppId
            )
        )
    }

    suspend fun getAuthorizationUrl(uid: Uid, locale: Locale, url: String): Result<String> {
        // The raw string is wrapped in Url before it is passed on, together with the internal uid
        // and the caller's locale.
        return getAuthorizationUrlUseCase(UidLocaleUrlParams(uid.internal, locale, Url(url)))
    }

    suspend fun getUserMenuUrl(environment: AccountEnvironment, returnUrl: String): Result<String> {
        // The public AccountEnvironment is mapped with toEnvironment before ReturnUrlParams is
        // built.
        return userMenuUrlUseCase(ReturnUrlParams(environment.toEnvironment(), returnUrl))
    }
}
