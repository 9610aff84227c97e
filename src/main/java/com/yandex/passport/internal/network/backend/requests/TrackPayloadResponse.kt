package com.yandex.passport.internal.network.backend.requests

import kotlinx.serialization.Serializable

/** What the backend keeps in a track: its key-value payload. */
@Serializable
internal data class TrackPayloadResponse(val payload: Map<String, String>)
