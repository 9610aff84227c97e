package com.yandex.passport.internal.network.backend.requests

import com.yandex.passport.common.network.ErrorResponse
import com.yandex.passport.common.network.NetworkResult
import com.yandex.passport.common.network.SingleErrorResponse
import com.yandex.passport.internal.network.backend.BackendResponseParser
import com.yandex.passport.internal.network.backend.DefaultResultTransformer
import com.yandex.passport.internal.network.backend.ResponseParser
import com.yandex.passport.internal.network.backend.ResultMapper
import com.yandex.passport.internal.network.backend.requests.token.TokenResult
import kotlinx.serialization.KSerializer
import okhttp3.Response

/**
 * A response transformer shared by the requests of one kind: [kind] names the request it serves
 * (BridgeRequestType holds kind 28), [flag] the variant.
 */
class ResponseTransformer(@JvmField val kind: Int, @JvmField val flag: Boolean) : ResultMapper, ResponseParser {

    private var parser: ResponseParser? = null

    /** A transformer that reads bodies with [responseSerializer], error bodies with [errorSerializer]. */
    constructor(responseSerializer: KSerializer<*>, errorSerializer: KSerializer<out ErrorResponse>) : this(-1, false) {
        parser = BackendResponseParser(responseSerializer, errorSerializer)
    }

    /** The body is handed on as it is; an error answer throws. */
    override fun transform(params: Any?, result: NetworkResult): Any? = DefaultResultTransformer().transform(params, result)

    /** Kind 3 (the token request) reads a token answer with the OAuth error form. */
    override fun parseResponse(response: Response): NetworkResult {
        val parser = parser ?: when (kind) {
            3 -> BackendResponseParser(TokenResult.serializer(), SingleErrorResponse.serializer())
            else -> throw IllegalStateException("Response transformer of kind $kind reads no responses")
        }
        return parser.parseResponse(response)
    }
}
