/*
 * Bundles what the sloth-driven user menu needs: the activity, string repository, coroutine
 * scopes, the orientationLocker dependency, the debug information delegate, the connectivity state
 * holder and the app identity, all stored as public read-only values.
 */
package com.yandex.passport.internal.ui.sloth.menu

import android.app.Activity
import com.yandex.passport.common.coroutine.CoroutineScopeProvider
import com.yandex.passport.internal.common.AppIdentity
import com.yandex.passport.internal.ui.bouncer.model.ConnectivityStateHolder
import com.yandex.passport.internal.ui.sloth.DebugInformationDelegate
import com.yandex.passport.internal.ui.sloth.SlothStringRepository

class UserMenuSlothDependencies(
    val activity: Activity,
    val stringRepository: SlothStringRepository,
    val coroutineScopes: CoroutineScopeProvider,
    val orientationLocker: UserMenuDependencies2,
    val debugInformationDelegate: DebugInformationDelegate,
    val slothNetworkStatus: ConnectivityStateHolder,
    val applicationDetailsProvider: AppIdentity,
)
