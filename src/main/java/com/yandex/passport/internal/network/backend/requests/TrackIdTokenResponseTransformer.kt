package com.yandex.passport.internal.network.backend.requests

import com.yandex.passport.common.network.NetworkResult
import com.yandex.passport.common.network.PhraseTraceErrorResponse
import com.yandex.passport.internal.network.backend.BackendResponseParser
import com.yandex.passport.internal.network.backend.ResponseParser
import com.yandex.passport.internal.network.backend.requests.token.TrackIdTokenResult
import okhttp3.Response

/** Reads the answer of a master token request by track: the token, or the backend's phrase and trace. */
class TrackIdTokenResponseTransformer : ResponseParser {
    override fun parseResponse(response: Response): NetworkResult =
        BackendResponseParser(TrackIdTokenResult.serializer(), PhraseTraceErrorResponse.serializer()).parseResponse(response)
}
