/*
 * Decoded completion reply: status is required, while the four flags default to false and the
 * completion URL to null when absent.
 */
package com.yandex.passport.internal.network.backend.requests

import kotlinx.serialization.Serializable

@Serializable
data class CompletionResult(
    val status: String,
    val isComplete: Boolean = false,
    val isCompletionAvailable: Boolean = false,
    val isCompletionRecommended: Boolean = false,
    val isCompletionRequired: Boolean = false,
    val completionUrl: String? = null
)
