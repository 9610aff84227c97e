/*
 * Serializable payload pairing a required Url with a required purpose string.
 */
package com.yandex.passport.sloth.command.data

import com.yandex.passport.common.url.Url
import kotlinx.serialization.Serializable

@Serializable
data class FinishWithUrlData(
    val url: Url,
    val purpose: String
)
