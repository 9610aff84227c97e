/*
 * Hashes a string's UTF-8 bytes with SHA-256 and returns the digest as URL-safe Base64 with no
 * padding or line breaks.
 */
package com.yandex.passport.internal.util

import android.util.Base64
import java.nio.charset.Charset
import java.security.MessageDigest

internal object HashUtils : HashEncoder {
    override fun sha256Base64(text: String): String {
        val digest = MessageDigest.getInstance("SHA-256")
        return Base64.encodeToString(
            digest.digest(text.toByteArray(Charset.forName("utf8"))),
            Base64.NO_PADDING or Base64.NO_WRAP or Base64.URL_SAFE
        )
    }
}
