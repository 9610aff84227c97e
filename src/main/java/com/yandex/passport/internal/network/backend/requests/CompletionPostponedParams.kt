/*
 * Holds the inputs for a postponed-completion request: master token, environment, location id,
 * locale and postponement time as a Duration; implementing MasterTokenHolder exposes the token
 * through that interface.
 */
package com.yandex.passport.internal.network.backend.requests

import com.yandex.passport.common.account.MasterToken
import com.yandex.passport.internal.Environment
import com.yandex.passport.internal.network.backend.MasterTokenHolder
import kotlin.time.Duration

internal data class CompletionPostponedParams(
    override val masterToken: MasterToken,
    val environment: Environment,
    val locationId: Long,
    val locale: String,
    val completionPostponedAt: Duration
) : MasterTokenHolder {

    /**
     * Prints under the short name Params, not the class name.
     */
    override fun toString(): String =
        "Params(masterToken=$masterToken, environment=$environment, locationId=$locationId, locale=$locale, completionPostponedAt=$completionPostponedAt)"
}
