/*
 * Decodes a response with a status and a top-level accessToken field that satisfies
 * AccessTokenSource directly, without a nested object or getter.
 */
package com.yandex.passport.internal.network.backend.requests.token

import com.yandex.passport.internal.network.backend.transformers.AccessTokenSource
import kotlinx.serialization.Serializable

@Serializable
internal data class TrackIdTokenResult(
    val status: String,
    override val accessToken: String
) : AccessTokenSource {
    override fun toString(): String = "Result(status=$status, accessToken=$accessToken)"
}
