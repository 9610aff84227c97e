package com.yandex.passport.internal.flags.experiments

import android.content.Context
import com.yandex.passport.common.coroutine.CoroutineDispatchers
import com.yandex.passport.common.coroutine.CoroutineScopeProvider

/** Where an experiments update is started: the application's context, scopes and dispatchers. */
class ExperimentsStore(
    val context: Context,
    val coroutineScopes: CoroutineScopeProvider,
    val coroutineDispatchers: CoroutineDispatchers,
)
