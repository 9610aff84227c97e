/*
 * Revokes a master token at the backend and reports the outcome. Credentials come from one of two
 * sources, chosen by the key: directly from the credentials provider by environment and client id,
 * or through TryGetMasterCredentialsByAccountUseCase for an account. executeWithParams packs its
 * arguments into a BouncerAccountItem and goes through execute, which runs run on the default
 * dispatcher. The request gets the environment, the masked id and secret, and the token text.
 * Success and failure each get their own report event, carrying the token text, a description of
 * the revoke place and the uid.
 */
package com.yandex.passport.internal.usecase

import com.yandex.passport.common.domain.CoroutineUseCase
import app.logging.PassportLog
import com.yandex.passport.common.account.MasterToken
import com.yandex.passport.common.coroutine.CoroutineDispatchers
import com.yandex.passport.internal.credentials.Credentials3
import com.yandex.passport.internal.credentials.CredentialsProvider
import com.yandex.passport.internal.entities.Uid2
import com.yandex.passport.internal.features.describeMasterTokenRevokePlace
import com.yandex.passport.internal.network.backend.requests.ClientCredentialsParams
import com.yandex.passport.internal.network.backend.requests.TransformingRequest
import com.yandex.passport.internal.report.MasterTokenRevokeFailed
import com.yandex.passport.internal.report.MasterTokenRevoked
import com.yandex.passport.internal.report.ReportField
import com.yandex.passport.internal.report.ReportPair
import com.yandex.passport.internal.report.ReportValueParam
import com.yandex.passport.internal.report.reporters.AuthEventReporter

internal class RevokeMasterTokenUseCase(
    coroutineDispatchers: CoroutineDispatchers,
    val revokeMasterTokenRequest: TransformingRequest,
    val tryGetMasterCredentialsByAccount: TryGetMasterCredentialsByAccountUseCase,
    val masterCredentialsProvider: CredentialsProvider,
    val tokenActionReporter: AuthEventReporter
):
CoroutineUseCase<BouncerAccountItem, Any?>(coroutineDispatchers.default) {

    suspend fun executeWithParams(
        masterToken: MasterToken,
        masterCredentials: MasterCredentialsKey,
        uid: Uid2,
        revokePlace: Int
    ): Result<*> {
        return execute(BouncerAccountItem(masterToken, masterCredentials, uid, revokePlace))
    }

    override suspend fun run(params: BouncerAccountItem): Result<Any?> {
        // The when has one branch per key kind, MasterCredentialsByUid and
        // MasterCredentialsByAccount, and uses the uid's environment in both.
        val masterCredentials: Credentials3 = when(params.key) {
            is MasterCredentialsByUid -> masterCredentialsProvider.getCredentialsForClient(params.uid.environment, params.key.clientId)
            is MasterCredentialsByAccount -> tryGetMasterCredentialsByAccount.execute(AccountEnvironmentParams(params.key.account, params.uid.environment))
        }
        val revokeMasterTokenRequest = revokeMasterTokenRequest
        val environment = params.uid.environment
        val maskedId = masterCredentials.maskedId
        val maskedSecret = masterCredentials.maskedSecret
        // This token text is sent in the request and also put into both reports.
        val s = params.masterToken.getValueOrDash()
        val fullTokenCheckRequest = ClientCredentialsParams(environment, maskedId, maskedSecret, s)
        val executed = revokeMasterTokenRequest.execute(fullTokenCheckRequest)
        if (executed.isSuccess) {
            tokenActionReporter.report(
                MasterTokenRevoked,
                ReportField(s, 8),
                ReportField(describeMasterTokenRevokePlace(params.place), 13),
                ReportPair(params.uid.value)
            )
            // The debug log is written only when logging is enabled, and it carries the same place
            // description on success and on failure.
            if (PassportLog.isEnabled()) {
                PassportLog.d(2, null, 8, describeMasterTokenRevokePlace(params.place))
            }
        }
        // exceptionOrNull is non-null only for a failed request, so exactly one of the two report
        // branches runs, and the failure report also carries the throwable.
        executed.exceptionOrNull()?.let { th ->
            tokenActionReporter.report(
                MasterTokenRevokeFailed,
                ReportField(s, 8),
                ReportField(describeMasterTokenRevokePlace(params.place), 13),
                ReportPair(params.uid.value),
                ReportValueParam(th)
            )
            if (PassportLog.isEnabled()) {
                PassportLog.d(2, null, 8, describeMasterTokenRevokePlace(params.place))
            }
        }
        // The request result is returned unchanged, so callers see revoke failures as a failed
        // Result.
        return executed
    }


}
