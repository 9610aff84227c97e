package app.notifications

import app.sync2.EventCollector

class PushChannelsInitializer(
    private val dependencies: NotificationDependencies
) {

    
    /**
     * Suspends for as long as the token flow keeps emitting.
     */
    suspend fun initialize() {
        dependencies.messagingRepository
            .tokenChannelFlow
            .collect(EventCollector(19, dependencies))
    }
}
