/*
 * Holds a parsed authentication answer: a status, xToken and accessToken that are null when the
 * body omits them, and userInfo decoded through UserInfoSerializer.
 */
package com.yandex.passport.internal.network.backend.requests

import com.yandex.passport.common.network.UserInfoSerializer
import com.yandex.passport.internal.entities.UserInfo
import kotlinx.serialization.Serializable

@Serializable
data class AuthResponse(
    val status: String,
    val xToken: String? = null,
    val accessToken: String? = null,
    @Serializable(with = UserInfoSerializer::class)
    val userInfo: UserInfo
) {
    override fun toString(): String = "Response(status=$status, xToken=$xToken, accessToken=$accessToken, userInfo=$userInfo)"
}
