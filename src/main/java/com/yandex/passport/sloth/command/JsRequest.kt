/*
 * Serializable JS request with version, message, request id and optional data string.
 */
package com.yandex.passport.sloth.command

import kotlinx.serialization.Serializable

@Serializable
data class JsRequest(
    val version: Int,
    val message: String,
    @JvmField val requestId: String,
    @JvmField val data: String?,
)
