package com.yandex.passport.internal.network.backend.requests

import com.yandex.passport.internal.Environment2

/**
 * Holds the environment, track id and crsfToken as plain values. Equality compares all three
 * fields.
 */
data class TrackParams(
    val environment: Environment2,
    val trackId: String,
    val crsfToken: String
)
