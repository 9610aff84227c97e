/*
 * Builds an authorization URL for the current account by pairing its uid with the UI locale and
 * the caller's return URL, then delegating to GetAuthorizationUrlUseCase.
 */
package com.yandex.passport.internal.usecase

import com.yandex.passport.api.exception.NoMasterTokenException
import com.yandex.passport.common.coroutine.CoroutineDispatchers
import com.yandex.passport.common.coroutine.CoroutineDispatchersImpl
import com.yandex.passport.common.domain.CoroutineUseCase
import com.yandex.passport.common.url.Url
import com.yandex.passport.common.ui.lang.LanguageProvider
import com.yandex.passport.internal.account.CurrentAccountProvider
import com.yandex.passport.internal.ui.lang.ContextLocaleProvider

/**
 * The dispatchers must be a CoroutineDispatchersImpl and the language provider a
 * ContextLocaleProvider, or the casts throw ClassCastException: the first at construction, the
 * second on each run.
 */
internal class AuthorizationUrlUseCase2(
    coroutineDispatchers: CoroutineDispatchers,
    private val currentAccountManager: CurrentAccountProvider,
    private val getAuthorizationUrlUseCase: GetAuthorizationUrlUseCase,
    private val uiLanguageProvider: LanguageProvider,
) : CoroutineUseCase<ReturnUrlParams, String>((coroutineDispatchers as CoroutineDispatchersImpl).c) {

    /**
     * The delegate's Result comes back unchanged, so its failures pass through; a missing current
     * account becomes a NoMasterTokenException failure.
     */
    override suspend fun run(input: ReturnUrlParams): Result<String> =
        currentAccountManager.findCurrentAccount()?.let { masterAccount ->
            val param = UidLocaleUrlParams(
                masterAccount.uid,
                (uiLanguageProvider as ContextLocaleProvider).resolveDefaultLocale(),
                Url(input.returnUrl)
            )
            getAuthorizationUrlUseCase(param)
        } ?: Result.failure(NoMasterTokenException())
}
