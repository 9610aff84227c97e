/*
 * Serializable backend reply holding only a required status string.
 */
package com.yandex.passport.internal.network.backend

import kotlinx.serialization.Serializable

@Serializable
public data class StatusResult(
    val status: String,
    ) {

}
