/*
 * Holds a registration response. SerialName maps the wire keys, and only access_token may be
 * absent, in which case clientToken defaults to null.
 */
package com.yandex.passport.internal.network.backend.requests

import com.yandex.passport.internal.entities.UserInfo
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class RegisterPhonishResult(
   val status: String,
   @SerialName("x_token") val masterToken: String,
   @SerialName("access_token") val clientToken: String? = null,
   @SerialName("user_info") val userInfo: UserInfo
) {
}
