package com.yandex.passport.internal.helper

import com.yandex.passport.api.exception.AccountNotFoundException
import com.yandex.passport.internal.Environment2
import com.yandex.passport.internal.core.accounts.AccountProvider2
import com.yandex.passport.internal.entities.Uid2
import com.yandex.passport.internal.network.backend.requests.DeviceAuthorizationParams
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

    /**
     * Signs the device showing [deviceId] (a device code) in as the stored account [uid], for the
     * client [clientId] names (the SDK's own when null); an account that is not stored fails with
     * AccountNotFoundException, other failures come back in the result.
     */
    suspend fun authorize(uid: Uid2, deviceId: String, clientId: String?, clientSecret: String?): Result<Any?> {
        val account = accountsRetriever.fetchAccount().getAccountByUid(uid)
            ?: return Result.failure(AccountNotFoundException(uid))
        return sendAuthToTrackRequest.execute(
            DeviceAuthorizationParams(account.masterToken, uid.environment, deviceId, clientId, clientSecret)
        )
    }
}
