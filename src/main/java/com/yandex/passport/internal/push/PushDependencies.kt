/*
 * Bundles the context, coroutine scopes, dispatchers and subscription updater that push code
 * needs. It uses the updater's subscription manager both to refresh the subscription of every
 * modern account and to unsubscribe a single account by uid.
 */
package com.yandex.passport.internal.push

import android.content.Context
import com.yandex.passport.common.coroutine.CoroutineDispatchers
import com.yandex.passport.common.coroutine.CoroutineScopeProvider
import subscription.SubscriptionRequest

class PushDependencies(
    val context: Context,
    val coroutineScopes: CoroutineScopeProvider,
    val coroutineDispatchers: CoroutineDispatchers,
    val passportPushRegistrationUseCase: PushSubscriptionUpdater,
) {
    /** Brings the push subscription of every stored account up to date. */
    suspend fun updateSubscriptions() {
        // Only modern accounts are refreshed, one at a time, each wrapped as a PushMasterAccount,
        // so an exception from one stops the rest.
        for (account in passportPushRegistrationUseCase.pushSubscriptionManager.get().accountsRetriever.fetchAccount().getModernAccounts()) {
            passportPushRegistrationUseCase(PushMasterAccount(account))
        }
    }

    /** Removes the push subscription of the request's account. */
    suspend fun removeSubscription(request: SubscriptionRequest) =
        passportPushRegistrationUseCase.pushSubscriptionManager.get().unsubscribe(request.masterAccount.uid)
}
