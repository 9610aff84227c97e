package app.notifications

import android.app.NotificationChannel
import android.app.NotificationManager
import kotlinx.coroutines.flow.first
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

class NotificationChannelsCreator(private val dependencies: NotificationDependencies) : suspend (CoroutineScope) -> Unit {

    /** The start-up step (LoadUserDataCoroutine launches it on the application scope). */
    constructor(dependencies: NotificationDependencies, @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?) : this(dependencies)

    override suspend fun invoke(scope: CoroutineScope) = createChannels()

    
    /**
     * Creates a channel per listed service only when one with that id is absent, so existing user
     * settings are kept. A service without notification settings gives an empty id.
     */
    suspend fun createChannels() {
        dependencies.servicesRepository
            .filteredServices
            .first()
            .forEach { screenFactory ->
                val serviceId = screenFactory.pushSettings?.tag.orEmpty()
                val uiModel = dependencies.serviceFormatter.format(screenFactory)
                with(dependencies.notificationManager) {
                    if (getNotificationChannel(serviceId) == null) {
                        val channel = NotificationChannel(
                            serviceId,
                            uiModel.title,
                            NotificationManager.IMPORTANCE_DEFAULT
                        )
                        channel.enableVibration(true)
                        createNotificationChannel(channel)
                    }
                }
            }
    }
}
