package com.yandex.passport.internal.usecase

import com.yandex.passport.common.coroutine.CoroutineDispatchers
import com.yandex.passport.internal.AccountInfo
import com.yandex.passport.internal.storage.AccountStorage
import kotlinx.coroutines.withContext

/** Turns auto-login off for the accounts (after a logout, none of them signs in by itself). */
class CallbackContinuation(private val coroutineDispatchers: CoroutineDispatchers, private val preferenceStorage: AccountStorage) {
    suspend operator fun invoke(accounts: List<AccountInfo>) = withContext(coroutineDispatchers.io) {
        accounts.forEach { preferenceStorage.forUid(it.uid).isAutoLoginDisabled = true }
    }
}
