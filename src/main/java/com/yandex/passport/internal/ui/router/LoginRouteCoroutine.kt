/*
 * Collects the flow into an EventCollector for the activity, suspending until the flow ends.
 */
package com.yandex.passport.internal.ui.router

import kotlinx.coroutines.flow.Flow
import app.sync2.EventCollector

internal suspend fun Flow<*>.loginRoute(activity: LoginRouterActivity) {
    collect(EventCollector(15, activity))
}
