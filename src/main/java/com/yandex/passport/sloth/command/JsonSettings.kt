/*
 * Configures a kotlinx Json builder to accept lenient input and ignore unknown keys.
 */
package com.yandex.passport.sloth.command

import kotlinx.serialization.json.JsonBuilder

@JvmField
internal val JsonSettings = fun(lenientConfig: JsonBuilder) {
   lenientConfig.isLenient = true
    lenientConfig.ignoreUnknownKeys = true
}
