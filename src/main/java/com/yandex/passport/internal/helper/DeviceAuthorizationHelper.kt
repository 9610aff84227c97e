package com.yandex.passport.internal.helper

import com.yandex.passport.internal.Environment2
import com.yandex.passport.internal.core.accounts.AccountProvider2
import com.yandex.passport.internal.network.backend.requests.DeviceAuthorizationRequest
import com.yandex.passport.internal.network.backend.requests.TransformingBackendRequest
import com.yandex.passport.internal.network.client.ClientChooser
import com.yandex.passport.internal.report.reporters.UrlReporter

/** What a device code is asked for with: the environment, the client and the device code flag. */
internal data class DeviceCodeRequestParams(
    val environment: Environment2,
    val clientId: String?,
    val deviceCodeFlag: Boolean,
)

/** Device authorization: a device code for signing in on another device. */
internal class DeviceAuthorizationHelper(
    private val clientChooser: ClientChooser,
    private val accountsRetriever: AccountProvider2,
    private val sendAuthToTrackRequest: DeviceAuthorizationRequest,
    private val getDeviceCodeRequest: TransformingBackendRequest<*>,
    private val sendAuthToTrackReporter: UrlReporter,
) {
    /** Asks the service for a device code; a failure comes back in the result. */
    suspend fun authorize(environment: Environment2, clientId: String?, deviceCodeFlag: Boolean): Result<Any?> =
        getDeviceCodeRequest.execute(DeviceCodeRequestParams(environment, clientId, deviceCodeFlag))
}
