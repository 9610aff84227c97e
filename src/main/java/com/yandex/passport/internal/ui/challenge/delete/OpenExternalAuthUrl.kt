/*
 * Deletion event with a url to open externally and whether authorization is required.
 */
package com.yandex.passport.internal.ui.challenge.delete


data class OpenExternalAuthUrl(val url: String, val isAuthUrlRequired: Boolean) : DeleteForeverEvent {
    override fun toString() = "OpenExternalUrl(url=$url, isAuthUrlRequired=$isAuthUrlRequired)"
}
