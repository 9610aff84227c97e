/*
 * Casts the params to DeviceCodeParams and builds through the shared clientCredentialsForm helper,
 * for the params' environment and the token path. This factory adds only the device_code grant
 * type and the code, and the helper's result is returned as the request.
 */
package com.yandex.passport.internal.network.backend.requests.token

import com.yandex.passport.internal.network.BaseUrlRequestFactory
import com.yandex.passport.internal.network.CommonBackendQuery
import com.yandex.passport.internal.credentials.CredentialsProvider
import com.yandex.passport.internal.network.backend.BackendRequest
import com.yandex.passport.internal.network.backend.requests.clientCredentialsForm

/** Trades a device code for an OAuth token. */
internal class TokenRequestFactory(
    private val requestCreator: BaseUrlRequestFactory,
    private val commonBackendQuery: CommonBackendQuery,
    private val credentialsProvider: CredentialsProvider,
) : BackendRequest {

    override suspend fun execute(params: Any?): Any? {
        params as DeviceCodeParams
        return clientCredentialsForm(requestCreator, commonBackendQuery, credentialsProvider, params.environment, "/1/token") {
            // Both fields are added in the block handed to the helper, so they go into the form it
            // builds; the code is sent exactly as the params hold it.
            addField("grant_type", "device_code")
            addField("code", params.deviceCode)
        }
    }
}
