/*
 * Decodes a nested object whose access_token JSON key maps to the token property.
 */
package com.yandex.passport.internal.network.backend.requests.token

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.yandex.passport.internal.network.backend.requests.token.GetMasterTokenByTrackIdRequest.OAuth")
data class OAuth(
    @SerialName("access_token")
    val token: String
)
