/*
 * Carries the uid and url for RestoreUrlUseCase; hashCode is the url hash times 31 plus the uid
 * hash.
 */
package com.yandex.passport.internal.usecase

import com.yandex.passport.internal.entities.Uid2

internal data class RestoreUrlParams (
    val uid: Uid2,
    val url: String
) {
    override fun hashCode(): Int = url.hashCode() * 31 + uid.hashCode()

    override fun toString(): String = "Params(url=$url, uid=$uid)"
}
