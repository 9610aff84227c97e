package com.yandex.passport.internal.ui.bouncer.model.middleware

import com.yandex.passport.internal.ui.bouncer.model.BouncerParameters
import com.yandex.passport.internal.ui.bouncer.model.Route
import com.yandex.passport.internal.usecase.AccountsParams
import com.yandex.passport.internal.usecase.BouncerAccountsSorter

internal class SortAccountsMiddleware(
    private val accountSortUseCase: BouncerAccountsSorter,
) : Middleware {

    /**
     * Only successful account fetches reach the sort step; the sorted parameters are emitted as a
     * Route.
     */
    override fun wrap(actions: AuthFlow): FlowSource {
        return actions.mapNotNull {
            when (it) {
                is BouncerAction.SuccessFetchingAccounts -> it.parameters
                else -> null
            }
        }.then { it.sortAccounts() }
    }

    /**
     * The sort step is given the child-info account as forLoginId so the sorter can place it
     * relative to the others. The parameters are copied with only the account list replaced.
     */
    private suspend fun BouncerParameters.sortAccounts(): Route {
        val params = AccountsParams(
            accounts = accounts, forLoginId = childInfoAccount
        )
        val sortedAccounts = accountSortUseCase.sort(params)
        return Route(this.copy(accounts = sortedAccounts))
    }
}
