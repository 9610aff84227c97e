/*
 * Serializable token response holding the access and refresh tokens, lifetime, type and scope;
 * scope defaults to empty when the field is missing.
 */
package com.yandex.passport.internal.network.backend.requests.token

import com.yandex.passport.internal.network.backend.transformers.AccessTokenSource
import kotlinx.serialization.Serializable

@Serializable
internal data class TokenResult(
    override val accessToken: String,
    val expiresIn: Long,
    val refreshToken: String,
    val tokenType: String,
    val scope: String = ""
) : AccessTokenSource {
    /**
     * Labels the output Result and lists all five fields in declaration order.
     */
    override fun toString(): String =
        "Result(accessToken=$accessToken, expiresIn=$expiresIn, refreshToken=$refreshToken, tokenType=$tokenType, scope=$scope)"
}
