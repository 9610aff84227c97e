/*
 * Decodes a response whose access token sits inside a nested OAuth object, and accessToken reads
 * it from oAuth.token so callers need not know the nesting.
 */
package com.yandex.passport.internal.network.backend.requests.token

import com.yandex.passport.internal.network.backend.transformers.AccessTokenSource
import kotlinx.serialization.Serializable

@Serializable
internal data class TrackIdOAuthResult(
    val status: String,
    val oAuth: OAuth
) : AccessTokenSource {
    override val accessToken: String
        get() = oAuth.token

    override fun toString(): String = "Result(status=$status, oAuth=$oAuth)"
}
