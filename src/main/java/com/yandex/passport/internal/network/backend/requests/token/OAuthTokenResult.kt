/*
 * Decodes an OAuth token response in which only access_token must be present. A missing expires_in
 * becomes 0, and a missing refresh_token or token_type becomes null, so {"access_token":"a"}
 * yields expiresIn=0, refreshToken=null and tokenType=null.
 */
package com.yandex.passport.internal.network.backend.requests.token

import com.yandex.passport.internal.network.backend.transformers.AccessTokenSource
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Backend result which contains
 * an OAuth access token
 *
 */
@Serializable
data class OAuthTokenResult(
    @SerialName("access_token")
    override val accessToken: String,
    @SerialName("expires_in")
    val expiresIn: Long = 0,
    @SerialName("refresh_token")
    val refreshToken: String? = null,
    @SerialName("token_type")
    val tokenType: String? = null
): AccessTokenSource {

    override fun toString(): String =
        "Result(accessToken=$accessToken, expiresIn=$expiresIn, refreshToken=$refreshToken, tokenType=$tokenType)"

    companion object
}
