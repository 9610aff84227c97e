package com.yandex.passport.internal.network.backend.transformers

/**
 * A token answer of the backend: the token it issued.
 */
interface AccessTokenSource {
    val accessToken: String
}
