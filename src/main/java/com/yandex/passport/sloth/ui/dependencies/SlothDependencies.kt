/*
 * Bundles the objects that one sloth screen takes from its host into a single holder. The
 * constructor stores each argument once as a read-only reference with no checks, and the screen
 * code then reads them. Because @JvmField exposes every value as a public field without a getter,
 * Java callers read the fields directly.
 */
package com.yandex.passport.sloth.ui.dependencies

import android.app.Activity
import com.yandex.passport.common.common.ApplicationDetailsProvider
import com.yandex.passport.common.coroutine.CoroutineScopeProvider
import com.yandex.passport.internal.ui.bouncer.model.ConnectivityStateHolder
import com.yandex.passport.internal.ui.sloth.DebugInformationDelegate
import com.yandex.passport.internal.ui.sloth.SlothWebViewSettings
import com.yandex.passport.sloth.ui.string.SlothStringProvider

/**
 * What one sloth screen needs from its activity (built by SlothDependenciesFactory).
 */
class SlothDependencies {
    /**
     * The activity that hosts the screen; the holder keeps a reference to it for as long as the
     * holder itself is kept.
     */
    @JvmField val activity: Activity
    @JvmField val stringRepository: SlothStringProvider
    @JvmField val wishConsumer: ProgressListener
    @JvmField val orientationLocker: ClientInfoProvider
    @JvmField val debugInformationDelegate: DebugInformationDelegate
    @JvmField val slothNetworkStatus: ConnectivityStateHolder
    @JvmField val slothUiSettings: SlothUiSettings
    @JvmField val applicationDetailsProvider: ApplicationDetailsProvider
    @JvmField val slothWebViewSettings: SlothWebViewSettings

    /**
     * Each stored argument is assigned exactly once below, and a val cannot be reassigned
     * afterwards, so these references never change for the life of the holder.
     */
    constructor(
        activity: Activity,
        stringRepository: SlothStringProvider,
        wishConsumer: ProgressListener,
        orientationLocker: ClientInfoProvider,
        coroutineScopes: CoroutineScopeProvider,
        debugInformationDelegate: DebugInformationDelegate,
        slothNetworkStatus: ConnectivityStateHolder,
        slothUiSettings: SlothUiSettings,
        applicationDetailsProvider: ApplicationDetailsProvider,
        slothWebViewSettings: SlothWebViewSettings
    ) {
        this.activity = activity
        this.stringRepository = stringRepository
        this.wishConsumer = wishConsumer
        this.orientationLocker = orientationLocker
        this.debugInformationDelegate = debugInformationDelegate
        this.slothNetworkStatus = slothNetworkStatus
        this.slothUiSettings = slothUiSettings
        this.applicationDetailsProvider = applicationDetailsProvider
        this.slothWebViewSettings = slothWebViewSettings
    }

}
