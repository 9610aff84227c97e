/*
 * Bundles an environment and a location id; toString labels it Params, not LocationParams.
 */
package com.yandex.passport.internal.usecase

import com.yandex.passport.internal.Environment

internal data class LocationParams(
    val environment: Environment,
    val locationId: Long,
) {
    override fun toString(): String {
        return "Params(environment=$environment, locationId=$locationId)"
    }
}
