package com.yandex.passport.internal.ui.router

import app.logging.PassportLog
import kotlinx.coroutines.flow.FlowCollector

/**
 * The global router's routes for [GlobalRouterActivity] (case 14 of app.sync2.EventCollector, which
 * is not in the build): a cancelled route finishes the activity, a route starts its activity.
 */
internal class RouteCollector(private val activity: GlobalRouterActivity) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        if (value === NoOpRouter.instance) {
            if (PassportLog.logger.isEnabled()) {
                PassportLog.log(5, null, 8, "Global Route was cancelled")
            }
            activity.finish()
        } else if (value is RouteData) {
            activity.routeLauncher.launch(value)
        }
    }
}
