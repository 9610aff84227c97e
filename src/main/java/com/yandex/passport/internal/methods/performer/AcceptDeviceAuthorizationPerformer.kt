package com.yandex.passport.internal.methods.performer

import com.yandex.passport.api.exception.AccountNotFoundException
import com.yandex.passport.common.ui.lang.LanguageProvider
import com.yandex.passport.internal.core.accounts.AccountProvider2
import com.yandex.passport.internal.credentials.CredentialsProvider
import com.yandex.passport.internal.entities.Uid2
import com.yandex.passport.internal.methods.AcceptDeviceAuthorizationMethod
import com.yandex.passport.internal.network.backend.requests.DeviceAuthorizationCommitRequest
import com.yandex.passport.internal.network.backend.requests.UserInfoRequest
import com.yandex.passport.internal.network.backend.requests.DeviceCodeParams
import coroutines.UrlCommand
import exceptions.PassportExceptionConverter

/**
 * Answers AcceptDeviceAuthorization: the signed-in account confirms the code another device shows.
 * The code is submitted with the account's master token (and the SDK's own credentials of its
 * environment), then committed; failures reach the caller converted.
 */
internal class AcceptDeviceAuthorizationPerformer(
    private val accountsRetriever: AccountProvider2,
    private val uiLanguageProvider: LanguageProvider,
    private val deviceAuthorizationSubmitRequest: UserInfoRequest,
    private val deviceAuthorizationCommitRequest: DeviceAuthorizationCommitRequest,
    private val masterCredentialsProvider: CredentialsProvider,
    val exceptionConverter: PassportExceptionConverter,
) : Performer<AcceptDeviceAuthorizationMethod, Unit> {

    override fun perform(request: AcceptDeviceAuthorizationMethod): Result<Unit> =
        UrlCommand.runSuspendDeferred { acceptDeviceAuthorizationCatching(request) }

    suspend fun acceptDeviceAuthorization(uid: Uid2, userCode: String, clientId: String): Result<Unit> = runCatching {
        val account = accountsRetriever.fetchAccount().getAccountByUid(uid) ?: throw AccountNotFoundException(uid)
        val environment = account.uid.environment
        // Both steps send the same form (master token, user code, the device's client, language).
        val params = DeviceCodeParams(
            environment = environment,
            locationId = account.uid.value,
            masterToken = account.masterToken.getNonNullValue(),
            userCode = userCode,
            clientId = clientId,
            language = uiLanguageProvider.lang,
        )
        deviceAuthorizationSubmitRequest.execute(params).getOrThrow()
        deviceAuthorizationCommitRequest.execute(params).getOrThrow()
        Unit
    }
}
