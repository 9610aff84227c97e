/*
 * Carries the inputs for trading a code for a master token: environment, client id and secret, the
 * code value and an optional code verifier that may be null.
 */
package com.yandex.passport.internal.network.backend.requests.token

import com.yandex.passport.internal.Environment

data class MasterTokenByCodeParams(
    val environment: Environment,
    val masterClientId: String,
    val masterClientSecret: String,
    val codeValue: String,
    val codeVerifier: String?,
) {
    override fun toString(): String =
        "Params(environment=$environment, masterClientId=$masterClientId, masterClientSecret=$masterClientSecret, " +
            "codeValue=$codeValue, codeVerifier=$codeVerifier)"
}
