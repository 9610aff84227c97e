/*
 * Decodes a response holding a status and a token, and exposes that token through
 * AccessTokenSource.
 */
package com.yandex.passport.internal.network.backend.requests.token

import com.yandex.passport.internal.network.backend.transformers.AccessTokenSource
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The fixed serial name means renaming or moving the class keeps its serialized identity.
 */
@Serializable
@SerialName("com.yandex.passport.internal.network.backend.requests.token.GetMasterTokenForwardByTrackRequest.Result")
internal data class ForwardResult(
    val status: String,
    val token: String
) : AccessTokenSource {
    override val accessToken: String
        get() = token

    override fun toString(): String = "Result(status=$status, token=$token)"
}
