package com.yandex.passport.internal.network.backend.requests

import com.yandex.passport.common.network.BackendError
import com.yandex.passport.common.network.DefaultErrorResponse
import com.yandex.passport.common.network.ErrorResult
import com.yandex.passport.internal.network.exception.BackendErrorException
import org.junit.Assert.assertTrue
import org.junit.Test

/** The SMS code answer's mapping (kind 2): a service error other than an already-confirmed number throws (SendSmsCodeUseCaseTest takes its other branches). */
class RequestFactory3Test {
    private val mapper = RequestFactory3(2)

    @Test
    fun errorsOtherThanAnAlreadyConfirmedNumberThrow() {
        val other = ErrorResult<DefaultErrorResponse>(DefaultErrorResponse(listOf(BackendError.INVALID_GRANT)))
        assertTrue(runCatching { mapper.transform(null, other) }.exceptionOrNull() is BackendErrorException)
    }
}
