package com.yandex.passport.internal.ui.bouncer.model.middleware

import com.yandex.passport.internal.report.reporters.BadgesReporter
import com.yandex.passport.internal.ui.bouncer.model.BouncerAction
import com.yandex.passport.internal.ui.bouncer.model.SortAccounts
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.mapNotNull
import mvi.ActionMiddleware

/**
 * Same filter as ReportBadgesMiddleware but sends the on-start event, so both fire for one YD
 * SortAccounts (the loaded parameters).
 */
internal class ReportBadgesOnStartMiddleware(
    private val badgesReporter: BadgesReporter
) : ActionMiddleware<BouncerAction> {

    override fun process(actions: Vd.V_2<BouncerAction>): Vd.i_2<BouncerAction> {
        return actions.filterIsInstance<SortAccounts>()
            .mapNotNull { action ->
                val parameters = action.bouncerParameters
                val loginProperties = parameters.loginProperties

                val eventOriginApplication = loginProperties.analyticsParams["origin"]

                // Only the YD origin is reported; the action itself passes on without a reply.
                if (eventOriginApplication == "YD") {
                    badgesReporter.sendBadgesOnStartInfo(parameters.accounts)
                }
                // Only reports; emits no actions.
                null
            }
    }
}
