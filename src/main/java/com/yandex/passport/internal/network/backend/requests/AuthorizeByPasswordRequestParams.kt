package com.yandex.passport.internal.network.backend.requests

import com.yandex.passport.internal.Environment2

/** The password the user gave for the login of the track, signed in for the client [clientId]. */
internal data class AuthorizeByPasswordRequestParams(
    val env: Environment2,
    val login: String?,
    val password: String,
    val trackId: String,
    val clientId: String,
    val analytics: String,
)
