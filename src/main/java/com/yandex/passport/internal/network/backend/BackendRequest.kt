package com.yandex.passport.internal.network.backend

/**
 * Builds the HTTP request of a backend call from its params; a factory overrides [execute] or
 * [invoke].
 */
interface BackendRequest {

    suspend fun execute(params: Any?): Any? =
        throw UnsupportedOperationException("${javaClass.simpleName} builds no request")

    suspend operator fun invoke(params: Any?): Any? = execute(params)

    suspend fun createRequest(params: Any?): Any? = invoke(params)
}
