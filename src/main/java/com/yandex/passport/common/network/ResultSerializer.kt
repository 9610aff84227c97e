/*
 * Adapts a serializer according to a kind code. Kinds 0 and 1 delegate to a wrapped serializer,
 * boxing the value as ErrorResult or OkResult on decode and unboxing it on encode. Any other kind
 * parses UserInfo from the raw JSON element. StatusBasedSerializer picks kind 0 or 1 after
 * inspecting a response, and the descriptor is copied from the wrapped or UserInfo serializer.
 */
package com.yandex.passport.common.network

import com.yandex.passport.common.Clock
import com.yandex.passport.internal.entities.UserInfo
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.json.JsonDecoder

/**
 * Kind 0 wraps into [ErrorResult], kind 1 into [OkResult],
 * kind 2 reads a [UserInfo] from the raw JSON body.
 */
class ResultSerializer : KSerializer<Any> {
  private val kind: Int
  override val descriptor: SerialDescriptor
  /**
   * Holds the wrapped KSerializer, or for kind 2 a Clock; the casts below depend on kind matching
   * this.
   */
  private val source: Any

  constructor(serializer: KSerializer<*>, kind: Int) {
    this.kind = kind
    source = serializer
    descriptor = serializer.descriptor
  }

  /**
   * The no-argument form always yields kind 2.
   */
  constructor() {
    kind = 2
    descriptor = UserInfo.serializer().descriptor
    source = Clock()
  }

  @Suppress("UNCHECKED_CAST")
  override fun serialize(encoder: Encoder, value: Any) = when (kind) {
    0 -> (source as KSerializer<Any>).serialize(encoder, (value as ErrorResult<*>).errorResponse)
    1 -> (source as KSerializer<Any?>).serialize(encoder, (value as OkResult<*>).response)
    else -> UserInfo.serializer().serialize(encoder, value as UserInfo)
  }

  @Suppress("UNCHECKED_CAST")
  override fun deserialize(decoder: Decoder): Any = when (kind) {
    // Any kind other than 0 or 1 takes the else branch.
    0 -> ErrorResult<ErrorResponse>((source as KSerializer<ErrorResponse>).deserialize(decoder))
    1 -> OkResult<Any?>((source as KSerializer<Any?>).deserialize(decoder))
    else -> {
      (decoder as? JsonDecoder)?.decodeJsonElement()?.toString()?.let {
        // Passes the element's JSON text and the current clock time to UserInfo.deserialize; a
        // non-JSON decoder ends in error.
        UserInfo.deserialize(it, (source as Clock).now(), null)
      } ?: error("Can be deserialized only by JSON")
    }
  }
}
