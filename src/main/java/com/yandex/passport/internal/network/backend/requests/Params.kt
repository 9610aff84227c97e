package com.yandex.passport.internal.network.backend.requests

import com.yandex.passport.internal.Environment

/**
 * Input values for one token request; the master token travels with the user code and client id.
 */
data class Params(
    val environment: Environment,
    val locationId: Long,
    val masterToken: String,
    val userCode: String,
    val clientId: String,
    val language: String
)
