/*
 * Bundles a uid, an optional locale and a return url; equals and hashCode stay data-class
 * generated, and only toString is overridden.
 */
package com.yandex.passport.internal.usecase

import com.yandex.passport.common.url.Url
import com.yandex.passport.internal.entities.Uid2
import java.util.Locale

internal data class UidLocaleUrlParams(
        val uid: Uid2,
        val locale: Locale?,
        val returnUrl: Url
) {
    override fun toString(): String = "Params(uid=$uid, locale=$locale, returnUrl=$returnUrl)"
}
