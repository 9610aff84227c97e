/*
 * Groups an environment, client id, client secret and master token value for one request.
 */
package com.yandex.passport.internal.network.backend.requests

import com.yandex.passport.internal.Environment2

data class ClientCredentialsParams(
    val environment: Environment2,
    val clientId: String,
    val clientSecret: String,
    val masterTokenValue: String
)
