/*
 * Groups an environment, an optional track id and a language; toString prints all three.
 */
package com.yandex.passport.internal.network.backend.requests

import com.yandex.passport.internal.Environment2

data class TrackParams3(
    val environment: Environment2,
    val trackId: String?,
    val language: String
) {
    override fun toString(): String = "Params(environment=$environment, trackId=$trackId, language=$language)"
}
