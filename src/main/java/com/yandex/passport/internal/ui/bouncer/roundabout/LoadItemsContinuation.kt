/*
 * Loads the roundabout list. It maps the state to items on the background dispatcher and reports
 * them. It then gives a copy of the list to the adapter on the main dispatcher and suspends until
 * the adapter's commit callback resumes it.
 */
package com.yandex.passport.internal.ui.bouncer.roundabout

import com.yandex.passport.common.coroutine.CoroutineDispatchersImpl
import com.yandex.passport.internal.report.ItemsParam
import com.yandex.passport.internal.report.RoundaboutEvents
import com.yandex.passport.internal.ui.bouncer.model.RoundaboutState
import kotlin.coroutines.resume
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext

internal suspend fun loadItems(dependencies: RoundaboutDependencies, model: RoundaboutState) {
    // The cast throws if dependencies carries a CoroutineDispatchers that is not a
    // CoroutineDispatchersImpl.
    val items = withContext(
        (dependencies.coroutineDispatchers as CoroutineDispatchersImpl).background,
        @Suppress("UNCHECKED_CAST") (RoundaboutItemsMapper(model, dependencies, null) as suspend CoroutineScope.() -> List<Any>),
    )
    // The event is reported before the list reaches the adapter.
    dependencies.reporter.report(RoundaboutEvents.itemsLoaded, ItemsParam(items))
    // Suspends until the adapter has committed the new list (on the main thread, as its list view reads it)
    withContext(dependencies.coroutineDispatchers.main) {
        suspendCancellableCoroutine<Unit> { continuation ->
            dependencies.adapter.submitList(items.toList()) { continuation.resume(Unit) }
        }
    }
}
