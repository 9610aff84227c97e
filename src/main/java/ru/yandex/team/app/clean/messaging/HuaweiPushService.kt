/*
 * Receives Huawei Mobile Services pushes and token refreshes and hands them to the same
 * PushController type used by the Firebase service. onCreate resolves the controller once from the
 * Hilt component. generatedComponent creates that component's manager on first use, under a lock.
 * Message and token callbacks assume onCreate has already set messagingRepository.
 */
package ru.yandex.team.app.clean.messaging

import com.huawei.hms.push.HmsMessageService
import com.huawei.hms.push.RemoteMessage
import dagger.hilt.android.internal.managers.ServiceComponentManager as GetGapByIdContinuation
import app.di3.FeatureComponent
import app.di3.pushControllerProvider
import dagger.hilt.internal.GeneratedComponentManager
import features.FeatureSetEntryPoint as CommonSpinnerFactory
import app.push.PushController

class HuaweiPushService : HmsMessageService(), GeneratedComponentManager<Any?> {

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
            // The component is cast to the entry point and then to FeatureComponent to reach the
            // provider. If either cast fails, a ClassCastException is thrown before the controller
            // is set.
            messagingRepository = (generatedComponent() as CommonSpinnerFactory as FeatureComponent).module.pushControllerProvider.get() as PushController
        }
        super.onCreate()
    }

    override fun onMessageReceived(message: RemoteMessage) {
        // Only the data payload map is forwarded, so the same dispatchNotification call serves
        // both push services.
        messagingRepository.dispatchNotification(message.dataOfMap)
    }

    override fun onNewToken(token: String) {
        // Publish the new push token.
        messagingRepository.tokenState.value = token
    }
}
