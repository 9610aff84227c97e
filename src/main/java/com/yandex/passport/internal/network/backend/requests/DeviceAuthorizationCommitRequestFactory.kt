package com.yandex.passport.internal.network.backend.requests

import com.yandex.passport.internal.network.BaseUrlRequestFactory
import com.yandex.passport.internal.network.CommonBackendQuery
import com.yandex.passport.internal.network.backend.BackendRequest

/**
 * Builds the device authorization commit request: the account's master token confirms the user
 * code it submitted before, for the device's client.
 */
internal class DeviceAuthorizationCommitRequestFactory(
    private val requestCreator: BaseUrlRequestFactory,
    private val commonBackendQuery: CommonBackendQuery,
) : BackendRequest {

    override suspend fun execute(params: Any?): Any? =
        deviceAuthorizationRequest(requestCreator, commonBackendQuery, params as DeviceCodeParams, "/1/device_authorization/commit/")
}
