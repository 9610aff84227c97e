/*
 * Holds an environment, a track id and a phone number, with toString overridden to print them
 * under the name Params.
 */
package com.yandex.passport.internal.network.backend.requests

import com.yandex.passport.internal.Environment

data class PhoneNumberParams(
    val environment: Environment,
    val trackId: String,
    val phoneNumber: String
) {
    override fun toString() =
        "Params(environment=$environment, trackId=$trackId, phoneNumber=$phoneNumber)"
}
