/*
 * Parameter pair of a uid and URL whose hash and string form list the URL first.
 */
package com.yandex.passport.internal.usecase

import com.yandex.passport.internal.entities.Uid2

internal data class UrlUidParams(val uid: Uid2, val url: String) {
    /**
     * Hashes the same two fields the generated equals compares, so equal instances still hash
     * alike.
     */
    override fun hashCode(): Int = url.hashCode() * 31 + uid.hashCode()

    override fun toString(): String = "Params(url=$url, uid=$uid)"
}
