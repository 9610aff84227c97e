package com.yandex.passport.internal.usecase

import com.yandex.passport.common.common.ApplicationDetailsProvider
import com.yandex.passport.common.coroutine.CoroutineDispatchers
import com.yandex.passport.internal.network.BaseUrlDispatcher
import com.yandex.passport.internal.entities.Uid2
import com.yandex.passport.internal.network.backend.BaseBackendRequest

/** Whether the service asks the user to pass a challenge for an account before acting on it. */
internal class GetChallengeUseCase(
    private val coroutineDispatchers: CoroutineDispatchers,
    private val getChallengeRequest: BaseBackendRequest<*, *>,
    private val baseUrlDispatcher: BaseUrlDispatcher,
    private val findMasterAccountUseCase: FindMasterAccountUseCase,
    private val getClientTokenUseCase: GetClientTokenUseCase,
    private val applicationDetailsProvider: ApplicationDetailsProvider,
) {

    /** The uid the challenged action goes on with: the stored master account's (fails when there is none). */
    suspend operator fun invoke(uid: Uid2): Uid2 = findMasterAccountUseCase(uid).getOrThrow().uid
}
