/*
 * Feeds ClockedResponseParser an OkHttp response built by hand for the x_token path. It checks
 * both the parsed MasterTokenResult and that the Clock2 was moved to the response's Date header.
 */
package com.yandex.passport.internal.network.backend.requests

import com.yandex.passport.common.Clock2
import com.yandex.passport.common.network.OkResult
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.Protocol
import okhttp3.Request
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

class ClockedResponseParserTest {
    @Test
    fun masterTokenAnswerSetsTheClockToTheBackendsDate() {
        val clock = Clock2()
        val response = Response.Builder()
            .request(Request.Builder().url("http://127.0.0.1/1/bundle/auth/x_token/").build())
            .protocol(Protocol.HTTP_1_1).code(200).message("OK")
            .header("Date", "Tue, 03 Jun 2008 11:05:30 GMT")
            .body("""{"status":"ok","masterToken":"token-1"}""".toResponseBody("application/json".toMediaType()))
            .build()

        // Parsing happens without any network: the response object is handed straight to the
        // parser.
        val result = ClockedResponseParser(clock).parseResponse(response)

        assertEquals(MasterTokenResult("ok", "token-1"), (result as OkResult<*>).response)
        // 1_212_491_130_000 ms since the epoch is the Date header's instant. The one-minute
        // tolerance covers time that passes between parsing and reading the clock.
        assertTrue(Math.abs(clock.currentTimeMillis() - 1_212_491_130_000L) < 60_000L)
    }
}
