package com.yandex.passport.internal.network.backend

import com.yandex.passport.common.network.ErrorResponse
import com.yandex.passport.common.network.ErrorResult
import com.yandex.passport.common.network.NetworkResult
import com.yandex.passport.common.network.OkResult
import kotlinx.serialization.KSerializer
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import okhttp3.Response

/**
 * Reads a body with [responseSerializer], or with [errorSerializer] when the call failed or the
 * body says so (a "status" of "error", or an "errors" or "error" field).
 */
class BackendResponseParser(
    private val responseSerializer: KSerializer<*>,
    private val errorSerializer: KSerializer<out ErrorResponse>,
) : ResponseParser {

    override fun parseResponse(response: Response): NetworkResult {
        val body = response.body?.string().orEmpty()
        val element = BackendJson.json.parseToJsonElement(body)
        val status = ((element as? JsonObject)?.get("status") as? JsonPrimitive)?.content
        val isError = !response.isSuccessful || status == "error" ||
            (element as? JsonObject)?.let { "errors" in it || "error" in it } == true
        return if (isError) {
            ErrorResult<ErrorResponse>(BackendJson.json.decodeFromJsonElement(errorSerializer, element))
        } else {
            OkResult<Any?>(BackendJson.json.decodeFromJsonElement(responseSerializer, element))
        }
    }
}
