/*
 * Decoded success body of the cookie exchange. Both status and access_token are required JSON
 * keys, and TokenResponseErrorTransformer turns an empty or "-" accessToken into a null master
 * token.
 */
package com.yandex.passport.internal.network.backend.requests.token

import com.yandex.passport.internal.network.backend.transformers.AccessTokenSource
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class MasterTokenByCookieResult(
    @SerialName("status")
    val status: String,
    @SerialName("access_token")
    override val accessToken: String
) : AccessTokenSource {

    override fun toString(): String = "Result(status=$status, accessToken=$accessToken)"

    companion object
}
