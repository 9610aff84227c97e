package com.yandex.passport.sloth.command.data

import com.yandex.passport.common.url.Url
import kotlinx.serialization.Serializable

/**
 * @property url external url that should be open
 */
@Serializable
data class OpenExternalUrlData(
    val url: Url,
    val isAuthUrlRequired: Boolean,
    val isWebViewClosed: Boolean
)
