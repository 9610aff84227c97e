package com.yandex.passport.internal.network.backend.requests

import com.yandex.passport.common.account.MasterToken
import com.yandex.passport.common.network.BackendError
import com.yandex.passport.common.network.ErrorResult
import com.yandex.passport.common.network.NetworkResult
import com.yandex.passport.common.network.OkResult
import com.yandex.passport.common.network.SingleErrorResponse
import com.yandex.passport.internal.network.backend.requests.token.TokenResult
import com.yandex.passport.internal.network.exception.InvalidGrantException
import errors.ErrorUtils

/**
 * Makes the token answer the master token (an empty token or "-" is none). An invalid grant is
 * thrown as an [InvalidGrantException] with the backend's description, any other error as the
 * backend error.
 */
class MasterTokenResultTransformer : com.yandex.passport.internal.network.backend.ResultMapper {
    override fun transform(params: Any?, result: NetworkResult): Any? = when (result) {
        is OkResult<*> -> MasterToken((result.response as TokenResult).accessToken.takeIf { it.isNotEmpty() && it != "-" })
        is ErrorResult<*> -> {
            val errorResponse = result.errorResponse as SingleErrorResponse
            if (errorResponse.error == BackendError.INVALID_GRANT) {
                throw InvalidGrantException(errorResponse.error.toString(), errorResponse.description)
            }
            ErrorUtils.throwBackendError(errorResponse.error)
        }
    }
}
