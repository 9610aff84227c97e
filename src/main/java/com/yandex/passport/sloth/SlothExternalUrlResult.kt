/*
 * Message carrying an external URL and a flag saying whether an auth URL is required.
 */
package com.yandex.passport.sloth

internal data class SlothExternalUrlResult(val url: String, val isAuthUrlRequired: Boolean) : SlothMessage
