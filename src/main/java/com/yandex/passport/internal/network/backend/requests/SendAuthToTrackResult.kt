/*
 * Track-send reply holding one required status field, decoded by the hand-written
 * SendAuthToTrackResultSerializer.
 */
package com.yandex.passport.internal.network.backend.requests

import kotlinx.serialization.Serializable

@Serializable(with = SendAuthToTrackResultSerializer::class)
internal data class SendAuthToTrackResult(
    val status: String,
) {
    companion object
}
