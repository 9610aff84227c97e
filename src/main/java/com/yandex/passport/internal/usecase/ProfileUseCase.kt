package com.yandex.passport.internal.usecase

import android.content.Context
import com.yandex.passport.common.coroutine.CoroutineDispatchers
import com.yandex.passport.internal.core.accounts.AccountFilter
import com.yandex.passport.internal.core.accounts.AccountProvider2
import com.yandex.passport.internal.network.backend.requests.AvatarUrlRequest

/** An account's profile: its avatar is updated through [updateAvatarRequest], then the account is synchronized. */
internal class ProfileUseCase(
    private val context: Context,
    private val coroutineDispatchers: CoroutineDispatchers,
    private val updateAvatarRequest: AvatarUrlRequest,
    private val accountsRetriever: AccountProvider2,
    private val accountSynchronizer: AccountFilter,
)
