/*
 * Pairs a uid with a URL; toString labels both under the name Params.
 */
package com.yandex.passport.internal.usecase

import com.yandex.passport.common.url.Url
import com.yandex.passport.common.account.Uid

internal data class UidUrlParams(
    val uid: Uid,
    val url: Url
) {
    override fun toString(): String = "Params(uid=$uid, url=$url)"
}
