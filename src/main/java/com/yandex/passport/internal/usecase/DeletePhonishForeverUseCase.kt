/*
 * Sends a disable request for a phonish account on the IO dispatcher and turns any exception into
 * a failed Result.
 */
package com.yandex.passport.internal.usecase

import com.yandex.passport.common.coroutine.CoroutineDispatchers
import com.yandex.passport.internal.network.backend.requests.DisableAuthParams
import com.yandex.passport.internal.network.backend.requests.FetchRequest
import com.yandex.passport.common.domain.CoroutineUseCase

internal class DeletePhonishForeverUseCase(
    coroutineDispatchers: CoroutineDispatchers,
    private val disablePhonishRequest: FetchRequest
) : CoroutineUseCase<Params, Unit>(coroutineDispatchers.io) {
    override suspend fun execute(input: Params) = runCatching {
        val accountInfo = input.account
        // A missing locationId is sent as 0L, and an exception from the master token read or the
        // request becomes a failed Result.
        disablePhonishRequest(DisableAuthParams(accountInfo.uid.environment, accountInfo.locationId ?: 0L, accountInfo.masterToken.getNonNullValue()))
        // Yields Unit explicitly so that runCatching returns Result<Unit>.
        Unit
    }
}
