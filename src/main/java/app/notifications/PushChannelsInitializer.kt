/*
 * Runs as a suspend function of a scope. Invoking it collects the push controller's token channel
 * flow with a NotificationRequestCollector built from the shared dependencies.
 */
package app.notifications

import app.sync2.NotificationRequestCollector
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

class PushChannelsInitializer(
    private val dependencies: NotificationDependencies
) : suspend (CoroutineScope) -> Unit {

    /** The start-up step (LoadUserDataCoroutine launches it on the application scope). */
    constructor(dependencies: NotificationDependencies, @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?) : this(dependencies)

    override suspend fun invoke(scope: CoroutineScope) = initialize()

    
    /**
     * Suspends for as long as the flow keeps being collected.
     */
    suspend fun initialize() {
        dependencies.messagingRepository
            .tokenChannelFlow
            .collect(NotificationRequestCollector(dependencies))
    }
}
