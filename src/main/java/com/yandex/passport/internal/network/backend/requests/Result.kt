/*
 * Serializable body pairing a status string with a list of cookie strings.
 */
package com.yandex.passport.internal.network.backend.requests

import kotlinx.serialization.Serializable

@Serializable
data class Result(
    val status: String,
    val cookies: List<String>
)
