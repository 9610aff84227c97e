/*
 * Receives Firebase Cloud Messaging pushes and token refreshes and passes them to a PushController
 * taken from the Hilt component built for this service. onCreate fetches the controller once
 * through generatedComponent, which creates the component manager on first use. onMessageReceived
 * and onNewToken both use that controller, so they depend on onCreate having run first.
 */
package ru.yandex.team.app.clean.messaging

import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import dagger.hilt.android.internal.managers.ServiceComponentManager as GetGapByIdContinuation
import app.di3.FeatureComponent
import app.di3.pushControllerProvider
import dagger.hilt.internal.GeneratedComponentManager
import features.FeatureEntryPoint as AvatarCallbackKey
import app.push.PushController

class FirebasePushService : FirebaseMessagingService(), GeneratedComponentManager<Any?> {

    @Volatile
    @JvmField
    var component: GetGapByIdContinuation? = null
    @JvmField
    val componentLock = Any()
    @JvmField
    var injected: Boolean = false
    lateinit var messagingRepository: PushController

    override fun generatedComponent(): Any {
        if (component == null) {
            // Double-checked locking: the outer check skips the lock once the manager exists, and
            // the inner check stops two threads from both creating one. The @Volatile field makes
            // the write visible to other threads.
            synchronized(componentLock) {
                if (component == null) {
                    component = GetGapByIdContinuation(this)
                }
            }
        }
        return component!!.generatedComponent()
    }

    override fun onCreate() {
        // Inject the repository once, before the service starts handling messages.
        if (!injected) {
            injected = true
            messagingRepository = (generatedComponent() as AvatarCallbackKey as FeatureComponent).module.pushControllerProvider.get() as PushController
        }
        super.onCreate()
    }

    override fun onMessageReceived(message: RemoteMessage) {
        messagingRepository.dispatchNotification(message.data)
    }

    override fun onNewToken(token: String) {
        // Publish the new push token.
        messagingRepository.tokenState.value = token
    }
}
