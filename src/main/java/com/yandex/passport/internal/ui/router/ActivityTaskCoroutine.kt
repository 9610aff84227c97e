package com.yandex.passport.internal.ui.router

import app.sync2.EventCollector
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow

/**
 * Collects [flow], passing its values to [activity].
 */
class ActivityTaskCoroutine(
    val flow: Flow<*>,
    val activity: GlobalRouterActivity
) {

    /**
     * Suspends until the flow completes; the scope argument is unused.
     */
    suspend operator fun invoke(scope: CoroutineScope) {
        flow.collect(EventCollector(14, activity))
    }
}
