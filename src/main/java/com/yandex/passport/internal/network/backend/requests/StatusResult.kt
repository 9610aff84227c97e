/*
 * Serializable backend reply holding a single status string, which toString prints as
 * Result(status=...).
 */
package com.yandex.passport.internal.network.backend.requests

import kotlinx.serialization.Serializable

@Serializable
data class StatusResult(val status: String) {
    override fun toString(): String = "Result(status=$status)"
}
