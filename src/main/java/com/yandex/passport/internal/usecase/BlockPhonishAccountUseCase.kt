package com.yandex.passport.internal.usecase

import com.yandex.passport.common.coroutine.CoroutineDispatchers
import com.yandex.passport.internal.storage.AccountStorage

/**
 * A use case [UseCaseFactory] builds by id; nothing in the SDK asks for it, so it holds only what
 * the factory passes in.
 */
internal class BlockPhonishAccountUseCase(
    private val coroutineDispatchers: CoroutineDispatchers,
    private val accountStorage: AccountStorage,
)
