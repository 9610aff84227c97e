/*
 * Carries environment, locationId and masterToken; DisableAuthByXTokenBackend destructures them in
 * this exact order.
 */
package com.yandex.passport.internal.network.backend.requests

import com.yandex.passport.internal.Environment2

data class DisableAuthParams(
    val environment: Environment2,
    val locationId: Long?,
    val masterToken: String
) {
    override fun toString(): String = "Params(environment=$environment, locationId=$locationId, masterToken=$masterToken)"
}
