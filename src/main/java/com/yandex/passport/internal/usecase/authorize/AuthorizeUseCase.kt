/*
 * Provides a template for authorization flows in which subclasses supply only doAuthorize, which
 * yields a master token. runAuthorize wraps that step with an optional location check before it
 * and saving the master account after it. The token from a successful doAuthorize goes to the save
 * use case, and the saved account is returned.
 */
package com.yandex.passport.internal.usecase.authorize

import com.yandex.passport.common.domain.CoroutineUseCase
import com.yandex.passport.common.account.MasterToken
import com.yandex.passport.common.coroutine.CoroutineDispatchers
import com.yandex.passport.common.coroutine.CoroutineDispatchersImpl
import com.yandex.passport.internal.account.ParcelableAccount
import com.yandex.passport.internal.usecase.CheckLocationIdUseCase
import com.yandex.passport.internal.usecase.LocationParams
import com.yandex.passport.internal.usecase.MasterAccountParams
import com.yandex.passport.internal.usecase.SaveMasterAccountUseCase

internal abstract class AuthorizeUseCase(
    coroutineDispatchers: CoroutineDispatchers,
    private val checkLocationIdUseCase: CheckLocationIdUseCase,
    private val fetchAndSaveMasterAccountUseCase: SaveMasterAccountUseCase,
) : CoroutineUseCase<AuthorizeParams, ParcelableAccount>(
    (coroutineDispatchers as CoroutineDispatchersImpl).dispatcher
) {

    /**
     * Being final, this keeps the check-authorize-save sequence fixed for every subclass.
     */
    final override suspend fun run(params: AuthorizeParams): Result<ParcelableAccount> {
        return runAuthorize(params)
    }

    suspend fun runAuthorize(params: AuthorizeParams): Result<ParcelableAccount> {
        // The location check runs only for a non-zero locationId, and its result is not inspected.
        // DefaultAuthorizeParams always reports 0, so the check never runs for it.
        if (params.locationId != 0L) {
            checkLocationIdUseCase.execute(LocationParams(params.environment, params.locationId))
        }
        // mapCatching turns a failed save, rethrown by getOrThrow, or any exception from execute
        // into a failed Result instead of throwing. A failure from doAuthorize skips the save
        // entirely.
        return doAuthorize(params).mapCatching {
            fetchAndSaveMasterAccountUseCase.execute(
                MasterAccountParams(
                    params.environment,
                    params.locationId,
                    it,
                    0,
                    analyticsFromValue = params.analyticsFromValue
                )
            ).getOrThrow()
        }
    }

    /** Do the actual authorization. Result might be Failure. */
    abstract suspend fun doAuthorize(params: AuthorizeParams): Result<MasterToken>
}
