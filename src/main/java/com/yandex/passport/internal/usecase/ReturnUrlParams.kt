/*
 * Bundles an environment and a return URL; toString prints the URL through Url.asString instead of
 * as the raw string.
 */
package com.yandex.passport.internal.usecase

import com.yandex.passport.common.url.Url
import com.yandex.passport.internal.Environment

internal data class ReturnUrlParams(
    val environment: Environment,
    val returnUrl: String,
) {
    override fun toString(): String {
        return "Params(environment=$environment, returnUrl=${Url.asString(returnUrl)})"
    }
}
