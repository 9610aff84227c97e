package com.yandex.passport.internal.usecase

import com.yandex.passport.common.coroutine.CoroutineDispatchers
import com.yandex.passport.internal.network.backend.AppIdStorage

/**
 * A use case [UseCaseFactory] builds by id; nothing in the SDK asks for it, so it holds only what
 * the factory passes in.
 */
internal class GetAppIdUseCase(
    private val coroutineDispatchers: CoroutineDispatchers,
    private val appIdStorage: AppIdStorage,
)
