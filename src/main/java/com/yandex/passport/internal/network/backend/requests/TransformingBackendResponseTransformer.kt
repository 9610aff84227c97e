package com.yandex.passport.internal.network.backend.requests

import com.yandex.passport.common.network.NetworkResult
import com.yandex.passport.common.network.SingleErrorResponse
import com.yandex.passport.internal.network.backend.BackendResponseParser
import com.yandex.passport.internal.network.backend.ResponseParser
import okhttp3.Response

/** Reads the device code answer, or the OAuth error the service sends instead. */
class TransformingBackendResponseTransformer : ResponseParser {
    override fun parseResponse(response: Response): NetworkResult =
        BackendResponseParser(DeviceCodeResult2.serializer(), SingleErrorResponse.serializer()).parseResponse(response)
}
