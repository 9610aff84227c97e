/*
 * Applies the startup outcome to the start view model. With a user id, it initialises remote
 * config keyed by that id and starts a fetch. It cancels the startup traces when there is no user
 * or the app is not ready. It then sets the root to login or home and pushes or pops the overlay
 * so exactly one sits on top until ready.
 */
package main

import android.content.Context
import backstack.BackStackEntry
import backstack.EntryKey
import backstack.ReplaceTransition
import backstackops.pop
import backstackops.push
import com.yandex.varioqub.appmetricaadapter.AppMetricaAdapter
import com.yandex.varioqub.config.Varioqub
import com.yandex.varioqub.config.VarioqubSettings
import fetch.ConfigFetchListener
import start.StartViewModel
import startscreen.HomeScreen
import startscreen.LoginScreen
import startscreen.OverlayScreen

internal fun StartViewModel.collectStartupState(uid: Long?, isReady: Boolean) {
    if (uid != null) {
        val config = remoteConfig
        config.isInitialized = true
        val context: Context = config.context
        Varioqub.init(
            VarioqubSettings.Builder("appmetrica.YOUR_APP_ID")
                .withClientFeature("uid", uid.toString())
                .withThrottleInterval(600000L)
                .build(),
            AppMetricaAdapter(context),
            context
        )
        Varioqub.setDefaults(R.xml.remote_config_defaults)
        Varioqub.fetchConfig(ConfigFetchListener(config))
    }
    if (uid == null || !isReady) {
        startupTracer.cancel("appStart")
        startupTracer.cancel("appStartToFullLoad")
    }
    val root = if (uid == null) LoginScreen else HomeScreen
    val rootMatches = backStack.current().entries.firstOrNull()?.screen == root
    val backStack = backStack
    if (!rootMatches) {
        // Replacing the stack with one fresh entry drops every other entry, including an overlay,
        // which the next block re-adds if not ready.
        backStack.set(listOf(root).map { BackStackEntry(EntryKey(), it) }, ReplaceTransition)
    }
    // The overlay stays on top of the stack while the app is not ready
    if (isReady) {
        if (backStack.current().entries.lastOrNull()?.screen == OverlayScreen) {
            backStack.pop()
        }
    } else {
        if (backStack.current().entries.lastOrNull()?.screen != OverlayScreen) {
            backStack.push(OverlayScreen)
        }
    }
}
