package com.yandex.passport.internal.network.backend.requests

// Coroutine body that runs the backend request with the given params.
class DisableAuthSuspendLambda(
    private val backend: UsingMasterTokenRequest2,
    private val params: DisableAuthRequestParams,
) {
    /**
     * The result is untyped, so callers must cast it to what the backend returns.
     */
    suspend operator fun invoke(): Any? = backend.performRequest(params)
}
