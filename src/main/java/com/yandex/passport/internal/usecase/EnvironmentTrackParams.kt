/*
 * Pairs an environment with a track id as use-case input.
 */
package com.yandex.passport.internal.usecase

import com.yandex.passport.internal.Environment2

data class EnvironmentTrackParams(val environment: Environment2, val trackId: String) {
    override fun toString() = "Params(environment=$environment, trackId=$trackId)"
}
