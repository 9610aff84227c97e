/*
 * Serializable holder for a single Url field.
 */
package com.yandex.passport.internal.network.backend.requests

import com.yandex.passport.common.url.Url
import kotlinx.serialization.Serializable

@Serializable
data class Tag(
    val url: Url
)
