package com.yandex.passport.common.network

import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.KSerializer
import kotlinx.serialization.json.JsonContentPolymorphicSerializer
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive

/**
 * <p>Serializer that can analyze one or more fields of the response to select
 * deserializer for the data</p>
 *
 * <p>Selection is based on one of the strategies (see <code>strategy</code>)
 * which look for specific set of fields in the response to determine if it's an
 * error or not.</p>
 */
class StatusBasedSerializer(
  private val dataSerializer: KSerializer<*>,
  private val errorDataSerializer: KSerializer<*>,
  private val strategy: Int
) : JsonContentPolymorphicSerializer<NetworkResult>(NetworkResult::class) {

  /**
   * Picks the serializer from the parsed body before decoding; the returned wrapper's kind 1
   * yields OkResult and kind 0 yields ErrorResult.
   */
  @Suppress("UNCHECKED_CAST")
  override fun selectDeserializer(element: JsonElement): DeserializationStrategy<NetworkResult> {
    return (when (strategy) {
      // "status" object whose nested "status" is 1 on success
      0 -> {
        val status = element.jsonObject["status"]
        // With no outer "status" object at all, the body is decoded as error data.
        if (status == null) {
          ResultSerializer(errorDataSerializer, 0)
        } else {
          val innerStatus = status.jsonObject["status"]
          // A missing inner "status" gives the string "null", so it is treated as an error, the
          // same as any value other than 1.
          if (innerStatus?.let { it.jsonPrimitive }.toString() == "1") {
            ResultSerializer(dataSerializer, 1)
          } else {
            ResultSerializer(errorDataSerializer, 0)
          }
        }
      }

      // any "error" field marks an error response
      1 -> {
        if (element.jsonObject["error"] == null) {
          ResultSerializer(dataSerializer, 1)
        } else {
          ResultSerializer(errorDataSerializer, 0)
        }
      }

      // "status" string is "ok"/"success" or "error"
      else -> {
        // A missing "status" or any value besides "ok", "success" or "error" throws instead of
        // falling back to the error serializer.
        when (element.jsonObject["status"]?.let { it.jsonPrimitive.content }) {
          "ok", "success" -> ResultSerializer(dataSerializer, 1)
          "error" -> ResultSerializer(errorDataSerializer, 0)
          else -> throw Exception("Unknown Module: key 'type' not found or does not matches any module type")
        }
      }
    }) as DeserializationStrategy<NetworkResult>
  }
}
