/*
 * Parsed code answer holding status and codeValue; expiresIn is 600 when the body omits it.
 */
package com.yandex.passport.internal.network.backend.requests

import kotlinx.serialization.Serializable

@Serializable
data class CodeValueResponse(
    val status: String,
    val codeValue: String,
    val expiresIn: Int = 600
) {
    override fun toString(): String = "Response(status=$status, codeValue=$codeValue, expiresIn=$expiresIn)"
}
