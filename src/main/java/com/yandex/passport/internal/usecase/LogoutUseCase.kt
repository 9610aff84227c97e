/*
 * Logs the given uid out on the IO dispatcher and returns any failure as a failed Result instead
 * of throwing. It drops the client token if an account matches the uid and hands the modern
 * accounts to the auto-login disabling step. It then clears both the stored and the live current
 * account, marks the uid as unsubscribed from push, cancels scheduled subscriptions and reports
 * that no account is current.
 */
package com.yandex.passport.internal.usecase

import com.yandex.passport.common.coroutine.CoroutineDispatchers
import com.yandex.passport.common.coroutine.CoroutineDispatchersImpl
import com.yandex.passport.internal.account.CurrentAccountProvider
import com.yandex.passport.internal.analytics.EventReporter
import com.yandex.passport.internal.core.accounts.AccountProvider2
import com.yandex.passport.internal.core.tokens.ClientTokenRemover
import com.yandex.passport.internal.entities.Uid2
import com.yandex.passport.internal.push.PushSubscriptionManager
import com.yandex.passport.internal.push.PushToken
import com.yandex.passport.common.domain.CoroutineUseCase

internal class LogoutUseCase(
    coroutineDispatchers: CoroutineDispatchers,
    private val accountsRetriever: AccountProvider2,
    private val clientTokenDroppingInteractor: ClientTokenRemover,
    private val currentAccountManager: CurrentAccountProvider,
    private val pushSubscriber: PushToken,
    private val pushSubscriptionScheduler: PushSubscriptionManager,
    private val eventReporter: EventReporter,
    private val disableAutoLoginUseCase: CallbackContinuation
) : CoroutineUseCase<Uid2, Unit>((coroutineDispatchers as CoroutineDispatchersImpl).ioDispatcher) {

    override suspend fun execute(parameters: Uid2): Result<Unit> = try {
        val accounts = accountsRetriever.fetchAccount()
        // A uid with no matching account skips the token drop, but the rest of the logout still
        // runs.
        accounts.findByUid(parameters)?.let { clientTokenDroppingInteractor.dropClientToken(it) }
        val modernAccounts = accounts.getModernAccounts()
        disableAutoLoginUseCase.invoke(modernAccounts)
        val accountStorage = currentAccountManager.preferenceStorage
        // The persisted uid and name and the in-memory value are all cleared, so no source still
        // reports the old account.
        accountStorage.currentAccountUid = null
        accountStorage.currentAccountName = null
        currentAccountManager.currentAccount.value = null
        pushSubscriber.accountPreferences.forUid(parameters).isSubscribedToPush = false
        pushSubscriptionScheduler.unscheduleSubscriptions()
        eventReporter.onCurrentAccountChanged(null)
        Result.success(Unit)
    } catch (error: Throwable) {
        Result.failure(error)
    }
}
