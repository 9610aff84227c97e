package com.yandex.passport.internal.ui.router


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
        flow.collect(RouteCollector(activity))
    }
}
