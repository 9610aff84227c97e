/*
 * Holds the environment, track id, confirmation code and SMS flag for one code confirmation
 * request; toString prints every field, the code included.
 */
package com.yandex.passport.internal.network.backend.requests

import com.yandex.passport.internal.Environment2

data class ConfirmCodeParams(
    val environment: Environment2,
    val trackId: String?,
    val code: String?,
    val authBySms: Boolean
) {
    override fun toString(): String =
        "Params(environment=$environment, trackId=$trackId, code=$code, authBySms=$authBySms)"
}
