package com.yandex.passport.internal.network.backend.requests

import kotlinx.serialization.SerializationException
import kotlinx.serialization.Serializable

/**
 * The answer of the token request that trades a master token for a client or master token.
 */
@Serializable(with = GetClientOrMasterTokenByMasterTokenRequestResultSerializer::class)
internal data class AccessTokenResult(
    val accessToken: String,
    val expiresIn: Long?,
    val tokenType: String,
    val uid: Long,
) {
    /**
     * The serializer's form: [seen] has a bit per field read, and the required ones must be there.
     */
    constructor(seen: Int, accessToken: String?, expiresIn: Long?, tokenType: String?, uid: Long) : this(
        accessToken ?: throw SerializationException("access_token is missing"),
        expiresIn,
        tokenType ?: throw SerializationException("token_type is missing"),
        uid.takeIf { seen and UID_SEEN != 0 } ?: throw SerializationException("uid is missing"),
    )

    companion object {
        private const val UID_SEEN = 1 shl 3
    }
}
