/*
 * Bundles an environment with a device code; toString labels it Params and prints both values.
 */
package com.yandex.passport.internal.network.backend.requests.token

import com.yandex.passport.internal.Environment

internal data class DeviceCodeParams(
    val environment: Environment,
    val deviceCode: String
) {
    override fun toString(): String = "Params(environment=$environment, deviceCode=$deviceCode)"
}
