/*
 * Checks how ErrorMapper turns throwables into UI errors: an ApiException keeps the service's
 * code, a socket timeout becomes network error, and anything else becomes unknown error.
 * ErrorMapper.errorCodePattern must find the two common codes but not a service code.
 */
package com.yandex.passport.internal.ui

import com.yandex.passport.internal.network.exception.ApiException
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import java.net.SocketTimeoutException

class ErrorMapperTest {

    private val mapper = ErrorMapper()

    @Test
    fun serviceCodeIsShownAsItsOwnError() {
        val failure = ApiException("password.not_matched")
        val error = mapper.map(failure)
        assertEquals("password.not_matched", error.errorCode)
        // The mapped error keeps the original throwable by identity.
        assertSame(failure, error.throwable)
        assertFalse(ErrorMapper.errorCodePattern.matcher(error.errorCode).find())
    }

    @Test
    fun connectionAndOtherFailuresGetTheCommonCodes() {
        val network = mapper.map(SocketTimeoutException("timeout"))
        val other = mapper.map(IllegalStateException("boom"))
        assertEquals("network error", network.errorCode)
        assertEquals("unknown error", other.errorCode)
        assertTrue(ErrorMapper.errorCodePattern.matcher(network.errorCode).find())
        assertTrue(ErrorMapper.errorCodePattern.matcher(other.errorCode).find())
    }
}
