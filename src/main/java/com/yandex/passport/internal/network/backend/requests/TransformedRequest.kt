/*
 * Sends the token request that the injected factory builds through the base backend request, which
 * reads the answer with Parser and maps it with Transformer. The dispatchers, HTTP call and
 * reporter are only passed on to the base class. The client id of the resulting ClientToken is
 * read from the same params the factory built the request from, so the factory and Transformer
 * must accept the same params types.
 */
package com.yandex.passport.internal.network.backend.requests

import com.yandex.passport.common.coroutine.CoroutineDispatchers
import com.yandex.passport.common.network.ErrorCheckingCall
import com.yandex.passport.common.network.ErrorResult
import com.yandex.passport.common.network.NetworkResult
import com.yandex.passport.common.network.OkResult
import com.yandex.passport.common.network.SingleErrorResponse
import com.yandex.passport.internal.entities.ClientToken
import com.yandex.passport.internal.network.backend.BackendRequest
import com.yandex.passport.internal.network.backend.BackendResponseParser
import com.yandex.passport.internal.network.backend.BaseBackendRequest
import com.yandex.passport.internal.network.backend.ResponseParser
import com.yandex.passport.internal.network.backend.ResultMapper
import com.yandex.passport.internal.network.exception.BackendErrorException
import com.yandex.passport.internal.report.reporters.NetworkResultReporter

/**
 * Trades a master token for a token of a client: the answer becomes a [ClientToken] of the
 * client the params name, an error answer a [BackendErrorException].
 */
class TransformedRequest(
    coroutineDispatchers: CoroutineDispatchers,
    okHttpRequestUseCase: ErrorCheckingCall,
    backendReporter: NetworkResultReporter,
    responseParser: ResponseParser,
    resultTransformer: ResultMapper,
    private val requestFactory: TransformedRequestFactory,
) : BaseBackendRequest<Any, ClientToken>(coroutineDispatchers, backendReporter, okHttpRequestUseCase, responseParser, resultTransformer) {

    /**
     * Supplies fresh Parser and Transformer instances, so callers provide only the transport
     * pieces and the factory.
     */
    constructor(
        coroutineDispatchers: CoroutineDispatchers,
        okHttpRequestUseCase: ErrorCheckingCall,
        backendReporter: NetworkResultReporter,
        requestFactory: TransformedRequestFactory,
    ) : this(coroutineDispatchers, okHttpRequestUseCase, backendReporter, Parser(), Transformer(), requestFactory)

    /**
     * Hands the injected factory to the base class as the builder of the request.
     */
    override fun getRequestFactory(): BackendRequest = requestFactory

    /**
     * Delegates to BackendResponseParser, which reads a success body as AccessTokenResult and an
     * error body as SingleErrorResponse.
     */
    class Parser : ResponseParser by BackendResponseParser(AccessTokenResult.serializer(), SingleErrorResponse.serializer())

    class Transformer : ResultMapper {
        /**
         * The when has no else branch, so it compiles only because OkResult and ErrorResult cover
         * NetworkResult. The error body is cast to SingleErrorResponse, matching Parser's error
         * serializer.
         */
        override fun transform(params: Any?, result: NetworkResult): Any? = when (result) {
            is OkResult<*> -> ClientToken((result.response as AccessTokenResult).accessToken, clientIdOf(params))
            is ErrorResult<*> -> throw BackendErrorException((result.errorResponse as SingleErrorResponse).error)
        }

        /**
         * Returns the client id the request carried: the masked id for ClientCredentialsParams2
         * and the plain id for ClientCredentialsParams. These are the values the factory sends as
         * client_id, so the token is tagged with the client it was issued for. EnvironmentParams,
         * null or any other type throws.
         */
        private fun clientIdOf(params: Any?): String = when (params) {
            is ClientCredentialsParams2 -> params.clientCredentials.maskedId
            is ClientCredentialsParams -> params.clientId
            else -> throw IllegalArgumentException("Unexpected params $params")
        }
    }
}
