package app.model2

import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.setBody
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive

/** Sends [body] (strings, numbers, booleans, lists of them) as the request's JSON object. */
fun HttpRequestBuilder.json(body: Map<String, Any?>) {
    setBody(JsonObject(body.mapValues { jsonOf(it.value) }))
}

private fun jsonOf(value: Any?): JsonElement = when (value) {
    null -> JsonNull
    is String -> JsonPrimitive(value)
    is Number -> JsonPrimitive(value)
    is Boolean -> JsonPrimitive(value)
    is Iterable<*> -> JsonArray(value.map(::jsonOf))
    else -> JsonPrimitive(value.toString())
}

/** The request's query parameters; setting them adds each to the url. */
var HttpRequestBuilder.queryParameters: Map<String, String>
    get() = url.parameters.entries().associate { it.key to it.value.first() }
    set(value) = value.forEach { (key, v) -> url.parameters.append(key, v) }
