package com.yandex.passport.internal.usecase

import com.yandex.passport.common.coroutine.CoroutineDispatchers

/**
 * A use case [UseCaseFactory] builds by id; nothing in the SDK asks for it, so it holds only what
 * the factory passes in.
 */
internal class ShowAuthCodeWithRetryUseCase(
    private val coroutineDispatchers: CoroutineDispatchers,
    private val showAuthCodeUseCase: ShowAuthCodeUseCase,
)
