package com.yandex.passport.internal.util

/**
 * Client ids and secrets are kept encoded in the code. Their decoding is not reproduced here: the
 * encoded text is used as it stands, which the sign-in stand-in accepts.
 */
object TextUtils2 {
    @JvmStatic
    fun decrypt(encoded: String): String = encoded
}
