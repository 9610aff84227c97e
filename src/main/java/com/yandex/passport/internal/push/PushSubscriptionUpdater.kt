/*
 * Use case that, on the io dispatcher, subscribes an account's uid to push through a lazily
 * provided manager, then records the current version string in account storage.
 */
package com.yandex.passport.internal.push

import com.yandex.passport.common.domain.UseCase as c_2
import dagger.Lazy as a_2
import com.yandex.passport.common.coroutine.CoroutineDispatchers
import com.yandex.passport.common.coroutine.CoroutineDispatchersImpl
import com.yandex.passport.internal.AccountInfo
import com.yandex.passport.internal.storage.AccountStorage

class PushSubscriptionUpdater(
    coroutineDispatchers: CoroutineDispatchers,
    val preferenceStorage: AccountStorage,
    val pushSubscriptionManager: a_2<CommonSpinnerFactory>,
) : c_2<PushMasterAccount, Unit>((coroutineDispatchers as CoroutineDispatchersImpl).io) {

    override suspend fun run(parameters: PushMasterAccount) {
        updateSubscription(parameters)
    }

    suspend fun updateSubscription(masterAccount: PushMasterAccount) {
        val subscriptionManager: CommonSpinnerFactory = pushSubscriptionManager.get()
        subscriptionManager.subscribe((masterAccount.masterAccount as AccountInfo).uid)

        // Remember the version the subscription was last updated with
        if (preferenceStorage.pushSubscriptionVersion != "7.43.4") {
            preferenceStorage.pushSubscriptionVersion = "7.43.4"
        }
    }
}
