/*
 * Decoded status answer in which status is required and a missing language decodes to null.
 */
package com.yandex.passport.internal.network.backend.requests

import kotlinx.serialization.Serializable

@Serializable
data class StatusResult3(val status: String, val language: String? = null) {
    override fun toString(): String = "Result(status=$status, language=$language)"
}
