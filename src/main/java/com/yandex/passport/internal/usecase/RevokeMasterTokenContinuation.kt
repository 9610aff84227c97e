/*
 * Suspend function object that runs the holder's RevokeMasterTokenUseCase for its account item,
 * reducing success to Unit while keeping any failure.
 */
package com.yandex.passport.internal.usecase

import kotlinx.coroutines.CoroutineScope

internal class RevokeMasterTokenContinuation(
    private val holder: RevokeMasterTokenHolder,
    private val params: BouncerAccountItem
) : suspend (CoroutineScope) -> Result<Unit> {

    override suspend fun invoke(scope: CoroutineScope): Result<Unit> = holder.revokeMasterTokenUseCase(params).map { }
}
