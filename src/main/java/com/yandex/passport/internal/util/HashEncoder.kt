package com.yandex.passport.internal.util

/** Hashes text for the sign-in requests; the SDK's own is [HashUtils], which the component hands out. */
interface HashEncoder {
    fun sha256Base64(text: String): String
}
