/*
 * Response model read from the JSON keys "status" and "avatar_url". Neither field has a default,
 * so both keys must be present for decoding to succeed.
 */
package com.yandex.passport.internal.network.backend.requests

import com.yandex.passport.common.url.Url
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class AvatarUrlResult(
    @SerialName("status")
    val status: String,

    @SerialName("avatar_url")
    val avatarUrl: Url,
) {
    override fun toString() = "Result(status=$status, avatarUrl=$avatarUrl)"
}
