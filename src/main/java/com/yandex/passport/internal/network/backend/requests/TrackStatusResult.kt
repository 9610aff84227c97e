package com.yandex.passport.internal.network.backend.requests

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.MissingFieldException
import kotlinx.serialization.Serializable

/**
 * The backend's answer to the authorization by master token: the track that signs a browser in and
 * the passport host it is to be opened on, when the backend names one.
 */
@Serializable(with = AuthorizeByXTokenRequestResultSerializer::class)
data class TrackStatusResult(
    val status: String,
    val trackId: String,
    val passportHost: String? = null,
) {
    /** The serializer's constructor: [seen] has a bit for each field read, status and track_id are required. */
    @OptIn(ExperimentalSerializationApi::class)
    internal constructor(status: String?, seen: Int, trackId: String?, passportHost: String?) : this(
        status ?: throw MissingFieldException("status", SERIAL_NAME),
        trackId ?: throw MissingFieldException("track_id", SERIAL_NAME),
        if (seen and 4 != 0) passportHost else null,
    )

    val host: String? get() = passportHost
}

private const val SERIAL_NAME = "com.yandex.passport.internal.network.backend.requests.AuthorizeByXTokenRequest.Result"

