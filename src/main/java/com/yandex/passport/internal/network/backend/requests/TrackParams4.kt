/*
 * Pairs an Environment2 with a track id string; toString prints both under the Params label.
 */
package com.yandex.passport.internal.network.backend.requests

import com.yandex.passport.internal.Environment2

data class TrackParams4(val environment: Environment2, val trackId: String) {
    override fun toString(): String {
        return "Params(environment=$environment, trackId=$trackId)"
    }
}
