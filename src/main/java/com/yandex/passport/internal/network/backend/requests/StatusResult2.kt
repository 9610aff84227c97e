/*
 * Parsed answer with a single status string, decoded by StatusRequest.
 */
package com.yandex.passport.internal.network.backend.requests

import kotlinx.serialization.Serializable

@Serializable
data class StatusResult2(val status: String) {
    override fun toString(): String = "Result(status=$status)"
}
