package com.yandex.passport.internal.network.backend.requests

import com.yandex.passport.common.Clock2
import com.yandex.passport.common.network.DefaultErrorResponse
import com.yandex.passport.common.network.NetworkResult
import com.yandex.passport.internal.network.backend.BackendJson
import com.yandex.passport.internal.network.backend.ResponseParser
import http.readResponseBody
import parsing.withParser

/**
 * Parser for master token responses that also stamps the result with a UTC expiry, which needs the
 * clock.
 */
internal class ClockedResponseParser(private val clock: Clock2) : ResponseParser {
    override fun parseResponse(response: qe.M_2): NetworkResult {
        // The body is read once and reused both for decoding and for computing the expiry.
        val body = readResponseBody(response)
        return BackendJson.json
            .b(
                NetworkResult.serializer(
                    MasterTokenResult.serializer(),
                    DefaultErrorResponse.serializer()
                ),
                body
            )
            .withParser {
                // Runs after decoding, so the expiry is set only on a result that parsed
                // successfully.
                setUtcExpiresAt(body, response)
            }
    }

}
