package com.yandex.passport.internal.rotation

import com.yandex.passport.common.coroutine.CoroutineDispatchers
import com.yandex.passport.common.domain.CoroutineUseCase
import com.yandex.passport.internal.report.reporters.AccountEventReporter
import com.yandex.passport.internal.usecase.MasterCredentialsByUid
import com.yandex.passport.internal.usecase.RevokeMasterTokenUseCase

/** The revoke place of a quarantined token (see describeMasterTokenRevokePlace). */
private const val PLACE_QUARANTINE = 7

/**
 * Revokes the quarantined master tokens; a token is taken out of quarantine once its revocation
 * succeeds, and one that fails stays for the next run.
 */
internal class RevokeQuarantineMasterTokenUseCase(
    coroutineDispatchers: CoroutineDispatchers,
    private val storage: QuarantineMasterTokenStorage,
    private val revokeMasterTokenUseCase: RevokeMasterTokenUseCase,
    private val reporter: AccountEventReporter,
) : CoroutineUseCase<Unit, Unit>(coroutineDispatchers.io) {

    override suspend fun run(params: Unit): Result<Unit> {
        for ((uid, masterToken) in storage.getAll()) {
            // No client id is kept with a quarantined token: its environment's credentials are used.
            revokeMasterTokenUseCase.executeWithParams(masterToken, MasterCredentialsByUid(""), uid, PLACE_QUARANTINE)
                .onSuccess { storage.remove(uid) }
        }
        return Result.success(Unit)
    }
}
