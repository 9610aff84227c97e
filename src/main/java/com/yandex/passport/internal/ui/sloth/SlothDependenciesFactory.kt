/*
 * Bundles the collaborators fixed at construction into a SlothDependencies, adding the progress
 * listener, UI settings and web view settings on each call.
 */
package com.yandex.passport.internal.ui.sloth

import android.app.Activity
import com.yandex.passport.common.coroutine.CoroutineScopeProvider
import com.yandex.passport.internal.common.AppIdentity
import com.yandex.passport.internal.ui.bouncer.model.ConnectivityStateHolder
import com.yandex.passport.sloth.ui.dependencies.ProgressListener
import com.yandex.passport.sloth.ui.dependencies.SlothDependencies
import com.yandex.passport.sloth.ui.dependencies.SlothUiSettings

class SlothDependenciesFactory(
    val activity: Activity,
    val stringRepository: SlothStringRepository,
    val coroutineScopes: CoroutineScopeProvider,
    val orientationLocker: OrientationLocker,
    val debugInformationDelegate: DebugInformationDelegate,
    val slothNetworkStatus: ConnectivityStateHolder,
    val applicationDetailsProvider: AppIdentity
) {
    /**
     * Kotlin evaluates default arguments on each call, so a call that omits the settings gets new
     * DefaultSlothUiSettings and SlothWebViewSettings instances. The web view settings then carry
     * no headers.
     */
    fun createDependencies(
        wishConsumer: ProgressListener,
        slothUiSettings: SlothUiSettings = DefaultSlothUiSettings(0),
        slothWebViewSettings: SlothWebViewSettings = SlothWebViewSettings()
    ): SlothDependencies = com.yandex.passport.sloth.ui.dependencies.SlothDependencies(
        activity = activity,
        stringRepository = stringRepository,
        wishConsumer = wishConsumer,
        orientationLocker = orientationLocker,
        coroutineScopes = coroutineScopes,
        debugInformationDelegate = debugInformationDelegate,
        slothNetworkStatus = slothNetworkStatus,
        slothUiSettings = slothUiSettings,
        applicationDetailsProvider = applicationDetailsProvider,
        slothWebViewSettings = slothWebViewSettings
    )
}
