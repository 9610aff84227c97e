package com.yandex.passport.internal.usecase

import com.yandex.passport.common.coroutine.CoroutineDispatchers
import com.yandex.passport.common.domain.CoroutineUseCase

/** The request a [RequestParams] carries: it runs with the master token of the params. */
typealias Callback = suspend () -> Any?

/**
 * Runs a request made with an account's master token; one without a usable master token is not
 * sent and fails with the token's own error.
 */
class UsingMasterTokenRequestUseCase(coroutineDispatchers: CoroutineDispatchers) :
    CoroutineUseCase<RequestParams, Any?>(coroutineDispatchers.io) {
    override suspend fun run(params: RequestParams): Result<Any?> {
        params.param.masterToken.getNonNullValue()
        return params.request() as Result<Any?>
    }
}
