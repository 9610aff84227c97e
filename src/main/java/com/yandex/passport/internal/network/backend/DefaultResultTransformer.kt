package com.yandex.passport.internal.network.backend

import com.yandex.passport.common.network.DefaultErrorResponse
import com.yandex.passport.common.network.ErrorResult
import com.yandex.passport.common.network.NetworkResult
import com.yandex.passport.common.network.OkResult
import com.yandex.passport.internal.network.exception.BackendErrorException
import com.yandex.passport.internal.network.exception.ApiException

/**
 * Hands the decoded body on as it is; an error answer throws, as a [BackendErrorException] when
 * it names a known code.
 */
class DefaultResultTransformer : ResultMapper {
    override fun transform(params: Any?, result: NetworkResult): Any? = when (result) {
        is OkResult<*> -> result.response
        is ErrorResult<*> -> {
            val response = result.errorResponse
            if (response is DefaultErrorResponse && response.errors.isNotEmpty()) {
                throw BackendErrorException(response.errors.first())
            }
            throw ApiException(response.reportData.error)
        }
    }
}
