package com.yandex.passport.common.network

import com.yandex.passport.common.Clock
import com.yandex.passport.internal.entities.UserInfo

/**
 * Kind 0 wraps into [ErrorResult], kind 1 into [OkResult],
 * kind 2 reads a [UserInfo] from the raw JSON body.
 */
class ResultSerializer : ie.a_2<Any> {
  private val kind: Int
  override val descriptor: ke.g_2
  private val source: Any

  /**
   * Kind 0 or 1 reuses the wrapped serializer's descriptor, so the result wrapper stays invisible
   * in the schema.
   */
  constructor(serializer: ie.a_2<*>, kind: Int) {
    this.kind = kind
    source = serializer
    descriptor = serializer.descriptor
  }

  /**
   * Kind 2 stores a Clock so each decoded UserInfo gets the time of parsing.
   */
  constructor() {
    kind = 2
    descriptor = UserInfo.serializer().descriptor
    source = Clock()
  }

  @Suppress("UNCHECKED_CAST")
  override fun serialize(encoder: le.d_2, value: Any) = when (kind) {
    0 -> (source as ie.a_2<Any>).serialize(encoder, (value as ErrorResult<*>).errorResponse)
    1 -> (source as ie.a_2<Any>).serialize(encoder, (value as OkResult<*>).response)
    else -> UserInfo.serializer().serialize(encoder, value as UserInfo)
  }

  @Suppress("UNCHECKED_CAST")
  override fun deserialize(decoder: le.c_2): Any = when (kind) {
    0 -> ErrorResult((source as ie.a_2<EmitWebCaseContinuation>).deserialize(decoder))
    1 -> OkResult((source as ie.a_2<Any?>).deserialize(decoder))
    else -> {
      (decoder as? ne.l_2)?.h()?.toString()?.let {
        UserInfo.deserialize(it, (source as Clock).now(), null)
      } ?: error("Can be deserialized only by JSON")
    }
  }
}
