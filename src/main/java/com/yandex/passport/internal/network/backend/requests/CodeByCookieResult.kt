/*
 * Holds the status, code and expiry count read from a response, serialized by
 * CodeByCookieResultSerializer under the key names it declares.
 */
package com.yandex.passport.internal.network.backend.requests

import kotlinx.serialization.Serializable

@Serializable(with = CodeByCookieResultSerializer::class)
data class CodeByCookieResult(
   val status: String,
   val codeValue: String,
   val expiresIn: Int
) {
   override fun toString(): String {
      return "Result(status=$status, codeValue=$codeValue, expiresIn=$expiresIn)"
   }
}
