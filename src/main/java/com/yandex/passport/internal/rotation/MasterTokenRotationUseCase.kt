/*
 * Master token rotation cannot be done in this build: a new master token for the x-token client
 * the service names is got with that client's credentials, and those come only from the SDK's
 * built-in credential lists, which the code hides (they exist nowhere here). So the rotation is
 * asked for and reported, and fails as it would without those lists; GetAccountInfoUseCase then
 * keeps the current master token, its own fallback for a failed rotation. (It never rotates in
 * the team environment, and the X_TOKEN flag is off by default.)
 */
package com.yandex.passport.internal.rotation

import com.yandex.passport.common.account.MasterToken
import com.yandex.passport.common.coroutine.CoroutineDispatchers
import com.yandex.passport.common.domain.CoroutineUseCase
import com.yandex.passport.internal.Environment2
import com.yandex.passport.internal.credentials.Credentials3
import com.yandex.passport.internal.entities.Uid2
import com.yandex.passport.internal.report.reporters.AccountEventReporter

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

/** Rotates an account's master token to the x-token client the service names (see the note above). */
internal class MasterTokenRotationUseCase(
    coroutineDispatchers: CoroutineDispatchers,
    private val reporter: AccountEventReporter,
) : CoroutineUseCase<MasterTokenRotationParams, MasterTokenRotationResult>(coroutineDispatchers.io) {

    override suspend fun run(params: MasterTokenRotationParams): Result<MasterTokenRotationResult> {
        reporter.reportAccountEvent(params.uid.value, null, params.environment.toString(), false, params.xTokenClientId)
        return Result.failure(IllegalStateException("no credentials for x-token client ${params.xTokenClientId}"))
    }
}
