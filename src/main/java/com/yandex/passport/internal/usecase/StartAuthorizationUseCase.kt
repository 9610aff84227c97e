/*
 * Bundles what a sign-in needs (login controller, error mapper, suggested-language use case,
 * dispatchers) and exposes its progress as a replaying shared flow.
 */
package com.yandex.passport.internal.usecase

import com.yandex.passport.common.coroutine.CoroutineDispatchers
import com.yandex.passport.internal.account.AccountLoader
import com.yandex.passport.internal.ui.ErrorMapper
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow

/** Starts a sign-in (relogin) with the login controller; its progress is published in [state]. */
internal class StartAuthorizationUseCase(
    private val loginController: AccountLoader,
    private val errors: ErrorMapper,
    private val suggestedLanguageUseCase: SuggestedLanguageUseCase,
    private val coroutineDispatchers: CoroutineDispatchers,
) {
    /**
     * replay = 1 keeps the latest value, so a collector that subscribes late still gets the most
     * recent state; before any emission, collectors wait.
     */
    private val mutableState = MutableSharedFlow<Any?>(replay = 1)

    /**
     * A read-only view of mutableState, so callers can only observe it, never emit.
     */
    val state: SharedFlow<Any?> = mutableState
}
