/*
 * Holds the inputs for getting a master token from a session cookie: environment, the cookie, an
 * optional track id and a location id.
 */
package com.yandex.passport.internal.network.backend.requests.token

import com.yandex.passport.internal.Environment
import com.yandex.passport.internal.entities.Cookie

data class MasterTokenByCookieParams(
    val environment: Environment,
    val cookie: Cookie,
    val trackId: String?,
    val locationId: Long
) {
    override fun toString(): String =
        "Params(environment=$environment, cookie=$cookie, trackId=$trackId, locationId=$locationId)"
}
