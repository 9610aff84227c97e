package com.yandex.passport.internal.network.backend.requests

import kotlinx.serialization.KSerializer
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonTransformingSerializer
import kotlinx.serialization.json.jsonObject
import util.filterNonNullValues

// Keeps status and tokens at the top level and moves every other field into a nested "userInfo" object.
class UserInfoTransformer<T : Any>(serializer: KSerializer<T>) : JsonTransformingSerializer<T>(serializer) {
    override fun transformDeserialize(element: JsonElement): JsonElement {
        val json = element.jsonObject
        // The three top-level keys are copied only when present, so a response without tokens
        // keeps just "status" plus "userInfo".
        val resultMap = json
            .run { listOf("status", "x_token", "access_token") }
            .associateWithTo(mutableMapOf()) { json[it] }
            .filterNonNullValues()
            .toMutableMap()
        // Fields are excluded by key, so only the kept top-level keys
        // stay out of "userInfo".
        val userInfoMap = json.filter { it.key !in resultMap.keys }
        resultMap["userInfo"] = JsonObject(userInfoMap)
        return JsonObject(resultMap)
    }
}
