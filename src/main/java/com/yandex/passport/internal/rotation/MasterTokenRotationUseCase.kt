package com.yandex.passport.internal.rotation

import com.yandex.passport.common.account.MasterToken
import com.yandex.passport.common.coroutine.CoroutineDispatchers
import com.yandex.passport.common.domain.CoroutineUseCase
import com.yandex.passport.internal.Environment2
import com.yandex.passport.internal.credentials.Credentials3
import com.yandex.passport.internal.credentials.CredentialsProvider
import com.yandex.passport.internal.entities.Uid2
import com.yandex.passport.internal.network.backend.requests.MasterTokenParams
import com.yandex.passport.internal.report.reporters.AccountEventReporter
import com.yandex.passport.internal.usecase.GetMasterAccountUseCase

/** The account whose master token the service asked to move to the x-token client [xTokenClientId]. */
data class MasterTokenRotationParams(
    val masterToken: MasterToken,
    val xTokenClientId: String,
    val environment: Environment2,
    val locationId: Long,
    val uid: Uid2,
)

/** The new master token and the credentials of the client it was issued to. */
data class MasterTokenRotationResult(val credentials: Credentials3, val masterToken: MasterToken)

/**
 * Rotates an account's master token to the x-token client the service names: the current token is
 * exchanged for one of that client (its credentials as the provider knows them), and the old token
 * is set aside in the quarantine, from where it is revoked.
 */
internal class MasterTokenRotationUseCase(
    coroutineDispatchers: CoroutineDispatchers,
    private val getMasterTokenByMasterTokenUseCase: GetMasterAccountUseCase,
    private val reporter: AccountEventReporter,
    private val quarantineMasterTokenStorage: QuarantineMasterTokenStorage,
    private val masterCredentialsProvider: CredentialsProvider,
) : CoroutineUseCase<MasterTokenRotationParams, MasterTokenRotationResult>(coroutineDispatchers.io) {

    override suspend fun run(params: MasterTokenRotationParams): Result<MasterTokenRotationResult> {
        val credentials = masterCredentialsProvider.getCredentialsForClient(params.environment, params.xTokenClientId)
        val newMasterToken = getMasterTokenByMasterTokenUseCase(
            MasterTokenParams(params.environment, params.locationId, params.masterToken, credentials)
        )
        reporter.reportAccountEvent(
            params.uid.value, params.masterToken.getValueOrDash(), newMasterToken.getOrNull()?.value,
            newMasterToken.isSuccess, params.xTokenClientId,
        )
        return newMasterToken.map {
            quarantineMasterTokenStorage.put(params.uid, params.masterToken)
            MasterTokenRotationResult(credentials, it)
        }
    }
}
