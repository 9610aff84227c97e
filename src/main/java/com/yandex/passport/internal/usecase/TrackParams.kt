/*
 * Bundles an environment, a track id that may be null and a client id; toString labels it Params
 * and prints all three.
 */
package com.yandex.passport.internal.usecase

import com.yandex.passport.internal.Environment

internal data class TrackParams(
    val environment: Environment,
    val trackId: String?,
    val clientId: String,
) {
    override fun toString(): String {
        return "Params(environment=$environment, trackId=$trackId, clientId=$clientId)"
    }
}
