/*
 * JSON configuration that ignores unknown response keys and also writes default property values.
 */
package com.yandex.passport.common.network

import kotlinx.serialization.json.JsonBuilder

internal val JsonSettings: JsonBuilder.() -> Unit = {
  ignoreUnknownKeys = true
  encodeDefaults = true
}
