package com.yandex.passport.internal.ui.bouncer.model.middleware

import com.yandex.passport.internal.ui.bouncer.model.BouncerAction
import com.yandex.passport.internal.ui.bouncer.model.BouncerParameters
import com.yandex.passport.internal.ui.bouncer.model.BouncerResultBase
import com.yandex.passport.internal.ui.bouncer.model.Route
import com.yandex.passport.internal.ui.bouncer.model.SortAccounts
import com.yandex.passport.internal.usecase.AccountsParams
import com.yandex.passport.internal.usecase.BouncerAccountsSorter
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapNotNull
import mvi.ActionMiddleware

internal class SortAccountsMiddleware(
    private val accountSortUseCase: BouncerAccountsSorter,
) : ActionMiddleware<BouncerAction> {

    /**
     * Only successful account fetches reach the sort step; the sorted parameters are emitted as a
     * Route.
     */
    override fun process(actions: Vd.V_2<BouncerAction>): Vd.i_2<BouncerAction> {
        return actions.mapNotNull {
            when (it) {
                is SortAccounts -> it.bouncerParameters
                else -> null
            }
        }.map { it.sortAccounts() }
    }

    /**
     * The sort step is given the children found for each parent login so the sorter can place them
     * under their parents. The parameters are copied with only the account list replaced.
     */
    private suspend fun BouncerParameters.sortAccounts(): Route {
        val params = AccountsParams(
            accounts = accounts, children = childInfoAccount
        )
        @Suppress("UNCHECKED_CAST")
        val sortedAccounts = accountSortUseCase(params).getOrThrow() as List<BouncerResultBase>
        return Route(this.copy(accounts = sortedAccounts))
    }
}
