package com.yandex.passport.internal.push

import android.content.Context
import com.yandex.passport.common.coroutine.CoroutineDispatchers
import com.yandex.passport.common.coroutine.CoroutineScopeProvider

/**
 * Holds the shared context, scopes, dispatchers and subscription updater handed to push code.
 */
internal class PushDependencies(
    val context: Context,
    val coroutineScopes: CoroutineScopeProvider,
    val coroutineDispatchers: CoroutineDispatchers,
    val passportPushRegistrationUseCase: PushSubscriptionUpdater,
)
