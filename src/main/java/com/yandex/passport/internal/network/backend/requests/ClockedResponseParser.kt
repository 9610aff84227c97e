package com.yandex.passport.internal.network.backend.requests

import com.yandex.passport.common.Clock2
import com.yandex.passport.common.network.DefaultErrorResponse
import com.yandex.passport.common.network.NetworkResult
import com.yandex.passport.internal.network.backend.BackendJson
import com.yandex.passport.internal.network.backend.ResponseParser
import http.readResponseBody
import okhttp3.Response
import parsing.withParser
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter

/**
 * Parser for master token responses that also sets the clock to the backend's time (the response's
 * Date header), as ClockAwareResponseParser does for user info.
 */
internal class ClockedResponseParser(private val clock: Clock2) : ResponseParser {
    override fun parseResponse(response: Response): NetworkResult {
        val body = readResponseBody(response)
        return BackendJson.json
            .decodeFromString(
                NetworkResult.serializer(
                    MasterTokenResult.serializer(),
                    DefaultErrorResponse.serializer()
                ),
                body
            )
            .withParser {
                // Runs after decoding, so the clock is set only on a result that parsed
                // successfully; exactly one Date header (RFC 1123) is expected.
                val dateHeader = response.headers.values("date")
                check(dateHeader.size == 1) { "only one date header expected" }
                clock.updateTime(ZonedDateTime.parse(dateHeader[0], DateTimeFormatter.RFC_1123_DATE_TIME).toInstant().epochSecond)
            }
    }

}
