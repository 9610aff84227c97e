package com.yandex.passport.internal.ui.bouncer.model.middleware

import com.yandex.passport.internal.report.reporters.BadgesReporter
import com.yandex.passport.internal.ui.bouncer.model.BouncerAction
import com.yandex.passport.internal.ui.bouncer.model.SortAccounts
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.mapNotNull
import mvi.ActionMiddleware

/**
 * Sends badge info for every SortAccounts (the loaded parameters) whose origin is YD; it runs again on each later state
 * update.
 */
internal class ReportBadgesMiddleware(
    private val badgesReporter: BadgesReporter
) : ActionMiddleware<BouncerAction> {

    override fun process(actions: Vd.V_2<BouncerAction>): Vd.i_2<BouncerAction> {
        return actions.filterIsInstance<SortAccounts>()
            .mapNotNull { action ->
                val parameters = action.bouncerParameters
                val loginProperties = parameters.loginProperties

                val eventOriginApplication = loginProperties.analyticsParams["origin"]

                // Other origin applications are not reported.
                if (eventOriginApplication == "YD") {
                    badgesReporter.sendBadgesInfo(parameters.accounts)
                }
                // Only reports; emits no actions.
                null
            }
    }
}
