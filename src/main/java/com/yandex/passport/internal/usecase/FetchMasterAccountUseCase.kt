/*
 * Gets a master token for a mailish social task and hands it to the save use case, whose result is
 * returned unchanged; runs on the computation dispatcher.
 */
package com.yandex.passport.internal.usecase

import com.yandex.passport.common.coroutine.CoroutineDispatchers
import com.yandex.passport.internal.analytics.AnalyticsFromValue
import com.yandex.passport.internal.network.backend.requests.token.SocialTaskParams
import com.yandex.passport.internal.network.backend.requests.token.TrackIdTokenRequest
import com.yandex.passport.common.domain.CoroutineUseCase

internal class FetchMasterAccountUseCase(
    coroutineDispatchers: CoroutineDispatchers,
    private val fetchAndSaveMasterAccountUseCase: SaveMasterAccountUseCase,
    private val getMasterTokenByMailishSocialTaskIdRequest: TrackIdTokenRequest,
) : CoroutineUseCase<SocialCodeParams, Any?>(coroutineDispatchers.computation()) {

    override suspend fun execute(params: SocialCodeParams): Result<Any?> {
        val response = getMasterTokenByMailishSocialTaskIdRequest(
            SocialTaskParams(params.environment, params.socialTaskId)
        )
        // getOrThrow rethrows the request's failure, so the save use case is not called when the
        // token request fails.
        val masterToken = response.getOrThrow()
        // The social code is forwarded as given, and the analytics source is fixed to
        // MAILISH_SOCIAL_TASK.
        return fetchAndSaveMasterAccountUseCase(
            MasterAccountParams(
                params.environment,
                0L,
                masterToken,
                params.socialCode,
                AnalyticsFromValue.MAILISH_SOCIAL_TASK
            )
        )
    }
}
