/*
 * Wraps an Environment2 value; toString prints it under the Params label.
 */
package com.yandex.passport.internal.network.backend.requests

import com.yandex.passport.internal.Environment2

 data class EnvironmentParams2(val environment: Environment2) {
    override fun toString(): String {
        return "Params(environment=$environment)"
    }
}
