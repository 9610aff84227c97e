/*
 * UI state that asks to open an external URL and says whether an auth URL is required.
 */
package com.yandex.passport.sloth

data class OpenExternalUrl(
    val url: String,
    val isAuthUrlRequired: Boolean
) : SlothState
