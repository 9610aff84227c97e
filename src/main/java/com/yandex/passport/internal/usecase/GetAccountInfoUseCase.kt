/*
 * Loads a user's account info with the master token, rotates that token when the backend asks for
 * it, and packs everything into one MegaUserInfo. On rotation, the masked client id is written
 * into the info body and the new token travels with the result. The upgrade status comes from the
 * backend's completion status and the stored account's timestamp.
 */
package com.yandex.passport.internal.usecase

import com.yandex.passport.api.UpgradeStatus
import com.yandex.passport.common.coroutine.CoroutineDispatchers
import com.yandex.passport.internal.core.accounts.AccountProvider2
import com.yandex.passport.internal.entities.Uid2
import com.yandex.passport.internal.flags.FlagRepository
import com.yandex.passport.internal.flags.Flags
import com.yandex.passport.internal.network.backend.requests.DisableAuthRequestParams
import com.yandex.passport.internal.network.backend.requests.UsingMasterTokenRequest2
import com.yandex.passport.internal.rotation.MasterTokenRotationParams
import com.yandex.passport.internal.rotation.MasterTokenRotationResult
import com.yandex.passport.internal.rotation.MasterTokenRotationUseCase
import org.json.JSONObject
import time.DurationFactory
import com.yandex.passport.common.domain.CoroutineUseCase

/**
 * Fetches the account info from the backend, rotating the master token when required.
 */
internal class GetAccountInfoUseCase(
    coroutineDispatchers: CoroutineDispatchers,
    getUserInfoRequest: UsingMasterTokenRequest2,
    private val accountsRetriever: AccountProvider2,
    private val flagRepository: FlagRepository,
    private val masterTokenRotationUseCase: MasterTokenRotationUseCase,
) : CoroutineUseCase<UserInfoRequestParams, MegaUserInfo>(coroutineDispatchers.io) {

    private val userInfoRequest = getUserInfoRequest

    private suspend fun fetchAccountInfo(params: UserInfoRequestParams): Result<MegaUserInfo> {
        // Any failure of the backend request is returned as is, so nothing below runs without
        // account info.
        val accountInfoResult = userInfoRequest(DisableAuthRequestParams(
                filter = params.locationId,
                masterToken = params.masterToken,
                environment = params.environment,
                language = params.language,
                etag = params.eTag
        ))
                .getOrElse { return Result.failure(it) }

        val environment = params.environment
        val uid = Uid2.create(environment, accountInfoResult.userInfo.uidValue)

        var rotationResult: MasterTokenRotationResult? = null
        val xTokenClientId = accountInfoResult.xTokenClientId
        // All four must hold: the flag is on, the backend asks for a reset, the environment is not
        // team, and a client id is present; otherwise the current master token is kept.
        val needRotate = flagRepository.getBoolean(Flags.X_TOKEN)
                && accountInfoResult.xTokenNeedReset
                && !environment.isTeam
                && xTokenClientId != null
        if (needRotate) {
            val rotationParams = MasterTokenRotationParams(
                    masterToken = params.masterToken,
                    xTokenClientId = xTokenClientId!!,
                    environment = environment,
                    locationId = params.locationId,
                    uid = uid
            )

            // A failed rotation becomes null, so the account info is still returned, just without
            // a new token or an updated body.
            rotationResult = masterTokenRotationUseCase(rotationParams).getOrNull()
        }

        var userInfo = accountInfoResult.userInfo
        // A null body or unparseable JSON throws here and is swallowed, leaving userInfo
        // unchanged.
        try {
            if (rotationResult != null) {
                val oldBody = JSONObject(userInfo.body!!)
                // put returns the same JSONObject, so newBody is oldBody with x_token_client_id
                // set to the masked id.
                val newBody = oldBody.put("x_token_client_id", rotationResult.credentials.maskedId)
                userInfo = userInfo.copy(body = newBody.toString())
            }
        } catch (e: Exception) {
            // keep the original user info if its body can't be updated
        }

        // Null when the backend sent no completion status; only otherwise is the local account
        // looked up.
        val upgradeStatus = accountInfoResult.completeStatus?.let {
            val account = accountsRetriever.fetchAccount().findAccount(uid)
            val durationFactory = account?.timestamp?.let { DurationFactory(it) }

            when {
                // Branches are tried in order, so a status that is both complete and recommended
                // still yields NEEDED.
                it.isCompletionRequired -> UpgradeStatus.REQUIRED
                it.isCompletionRecommended -> UpgradeStatus.NEEDED
                // With no stored account or no timestamp, durationFactory is null and cannot equal
                // DurationFactory(0), so an incomplete but available status falls to SKIPPED.
                it.isComplete
                        || !it.isCompletionAvailable
                        || durationFactory == DurationFactory(0) -> UpgradeStatus.NOT_NEEDED
                else -> UpgradeStatus.SKIPPED
            }
        }

        // The last argument is null unless rotation succeeded.
        return Result.success(MegaUserInfo(
                userInfo,
                upgradeStatus,
                accountInfoResult.members,
                rotationResult?.masterToken
        ))
    }

    override suspend fun invoke(params: UserInfoRequestParams) = fetchAccountInfo(params)

}
