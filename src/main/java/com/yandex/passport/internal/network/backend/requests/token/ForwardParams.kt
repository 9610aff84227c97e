/*
 * Carries an environment and a track identifier as one immutable value with a fixed text form.
 */
package com.yandex.passport.internal.network.backend.requests.token

import com.yandex.passport.internal.Environment

data class ForwardParams(
    val environment: Environment,
    val trackId: String
) {
    override fun toString(): String = "Params(environment=$environment, trackId=$trackId)"
}
