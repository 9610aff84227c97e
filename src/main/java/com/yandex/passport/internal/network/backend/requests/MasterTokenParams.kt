/*
 * Inputs for a request made with a master token: environment, location id, the token and client
 * credentials that may be null.
 */
package com.yandex.passport.internal.network.backend.requests

import com.yandex.passport.common.account.MasterToken
import com.yandex.passport.internal.Environment
import com.yandex.passport.internal.credentials.ClientCredentials

internal data class MasterTokenParams(
    val environment: Environment,
    val locationId: Long,
    val masterToken: MasterToken,
    val clientCredentials: ClientCredentials?
) {

    /**
     * Prints under the short name Params, just as CompletionPostponedParams does.
     */
    override fun toString(): String =
        "Params(environment=$environment, locationId=$locationId, masterToken=$masterToken, clientCredentials=$clientCredentials)"
}
