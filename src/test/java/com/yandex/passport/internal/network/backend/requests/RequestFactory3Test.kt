package com.yandex.passport.internal.network.backend.requests

import com.yandex.passport.common.network.BackendError
import com.yandex.passport.common.network.DefaultErrorResponse
import com.yandex.passport.common.network.ErrorResult
import com.yandex.passport.common.network.OkResult
import com.yandex.passport.internal.network.exception.BackendErrorException
import com.yandex.passport.internal.network.response.ConstantTrueResult
import com.yandex.passport.internal.network.response.TimedValue
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

/** The SMS code answer's mapping (kind 2): the resend delay in ms, an already-confirmed number as success. */
class RequestFactory3Test {
    private val mapper = RequestFactory3(2)

    @Test
    fun sentCodeKeepsItsDelayInMilliseconds() {
        val value = mapper.transform(null, OkResult<TokenResponse>(TokenResponse(30, 6, "+79990000000"))) as TimedValue

        assertEquals(30_000L, value.expiresAt)
        assertEquals(6, value.code)
    }

    @Test
    fun alreadyConfirmedNumberIsSuccessAndOtherErrorsThrow() {
        val confirmed = ErrorResult<DefaultErrorResponse>(DefaultErrorResponse(listOf(BackendError.PHONE_NUMBER_ALREADY_CONFIRMED_ERROR)))
        assertTrue(mapper.transform(null, confirmed) is ConstantTrueResult)

        val other = ErrorResult<DefaultErrorResponse>(DefaultErrorResponse(listOf(BackendError.INVALID_GRANT)))
        assertTrue(runCatching { mapper.transform(null, other) }.exceptionOrNull() is BackendErrorException)
    }
}
