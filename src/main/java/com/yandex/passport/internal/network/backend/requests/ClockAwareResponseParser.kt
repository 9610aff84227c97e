/*
 * Turns an HTTP response into a NetworkResult and syncs the shared clock with the server's time. A
 * 304 status ends parsing with NotModifiedException before the body is read. Otherwise the body is
 * decoded as a NetworkResult carrying UserInfoResponse or DefaultErrorResponse, and the block
 * given to parseNetworkResult reads the Date header and passes its epoch seconds to
 * clock.updateTime.
 */
package com.yandex.passport.internal.network.backend.requests

import com.yandex.passport.common.Clock
import com.yandex.passport.common.network.DefaultErrorResponse
import com.yandex.passport.common.network.NetworkResult
import com.yandex.passport.internal.network.backend.BackendJson
import com.yandex.passport.internal.network.backend.ResponseParser
import com.yandex.passport.internal.network.exception.NotModifiedException
import http.readResponseBody
import okhttp3.Response
import parsing.withParser as parseNetworkResult
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter

class ClockAwareResponseParser(
    private val clock: Clock
) : ResponseParser {

    override fun parseResponse(response: Response): NetworkResult {
        if (response.code == 304) {
            throw NotModifiedException
        }
        val string = readResponseBody(response)
        val result = BackendJson.json.decodeFromString(
            NetworkResult.serializer(UserInfoResponse.serializer(), DefaultErrorResponse.serializer()),
            string
        )
        return result.parseNetworkResult {
            val dateHeader = response.headers.values("date")
            // Fails with IllegalStateException when the Date header is absent or repeated, because
            // either case leaves no single server time to apply.
            check(dateHeader.size == 1) {
                "only one date header expected"
            }
            val backendTime = ZonedDateTime.parse(dateHeader[0], DateTimeFormatter.RFC_1123_DATE_TIME).toInstant().epochSecond
            clock.updateTime(backendTime)
        }
    }
}
