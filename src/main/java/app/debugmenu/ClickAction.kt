/*
 * Runs one of many screen actions from a single no-argument click callback. The bound receiver is
 * cast to the view model type that classId expects. The matching branch then sets a dialog flag,
 * navigates, reports an analytics event or launches a coroutine in that view model's scope. The
 * navigation branches look up a controller in the view model's screen map under one fixed key,
 * then push an ExportModes destination or pop the current screen, and throw when the key is
 * absent. Each classId must be paired with a receiver of the right type, because a mismatch fails
 * with ClassCastException at click time, not at construction.
 */
package app.debugmenu

import androidx.lifecycle.viewModelScope
import kotlin.jvm.internal.FunctionReferenceImpl
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import listitems.ExportModes
import sb.popLast as navigateBack
import sb.navigateTo
import onboarding.OnboardingType
import ui.UiResources
import sb.s_2 as NavController
import tracking.ActionEvent
import tracking.Platform

// One bound function reference class shared by several screens; classId selects the target action.
class ClickAction(
    arity: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
    private val classId: Int,
) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), () -> Any? {

    /**
     * Every branch either returns Unit or throws; the Any return type only satisfies the () ->
     * Any? contract. Nothing is cached between calls, so each click re-reads the receiver and
     * repeats the lookup.
     */
    override fun invoke(): Any {
        // receiver is the object bound at construction; a null receiver fails the non-null cast in
        // whichever branch runs.
        val target = receiver
        return when (classId) {
            // Ids 0 and 1 only open the cookies or web view confirmation dialog by setting its
            // flag; the clearing itself waits for the confirm ids 26 and 18.
            0 -> {
                (target as DebugResetViewModel).cookiesDialogShown.value = true
                Unit
            }
            1 -> {
                (target as DebugResetViewModel).webViewDialogShown.value = true
                Unit
            }
            // Ids 2 to 5 and 8 to 11 share one shape and differ only in the destination pushed: 2
            // notifications, 3 timezones, 4 clear, 5 about, 8 experiments, 9 custom hosts, 10
            // tokens, 11 logs.
            2 -> {
                val settingsViewModel = target as SettingsViewModel
                // The key is the qualified name of ExportModes followed by '#', so with
                // ExportModes in package listitems it reads listitems.ExportModes#; every lookup
                // in this method uses this same key.
                val key = "${ExportModes::class.qualifiedName}#"
                // The map returns untyped values, so the entry is cast to the nullable controller
                // type; an entry of another type throws here, before the null check is reached.
                val navController = settingsViewModel.navigator.screens[key] as NavController?
                if (navController != null) {
                    navController.navigateTo(ExportModes.NOTIFICATIONS)
                } else {
                    // A missing entry makes the click throw instead of being silently ignored.
                    throw IllegalArgumentException("Screen $key should be already opened")
                }
                Unit
            }
            3 -> {
                val settingsViewModel = target as SettingsViewModel
                val key = "${ExportModes::class.qualifiedName}#"
                val navController = settingsViewModel.navigator.screens[key] as NavController?
                if (navController != null) {
                    navController.navigateTo(ExportModes.TIMEZONES)
                } else {
                    throw IllegalArgumentException("Screen $key should be already opened")
                }
                Unit
            }
            4 -> {
                val settingsViewModel = target as SettingsViewModel
                val key = "${ExportModes::class.qualifiedName}#"
                val navController = settingsViewModel.navigator.screens[key] as NavController?
                if (navController != null) {
                    navController.navigateTo(ExportModes.CLEAR)
                } else {
                    throw IllegalArgumentException("Screen $key should be already opened")
                }
                Unit
            }
            5 -> {
                val settingsViewModel = target as SettingsViewModel
                val key = "${ExportModes::class.qualifiedName}#"
                val navController = settingsViewModel.navigator.screens[key] as NavController?
                if (navController != null) {
                    navController.navigateTo(ExportModes.ABOUT)
                } else {
                    throw IllegalArgumentException("Screen $key should be already opened")
                }
                Unit
            }
            // Id 6 reports the tap event for both platforms before launching
            // OpenHrTechPageSuspend, so the event is recorded even if the launched work later
            // fails or is cancelled.
            6 -> {
                val settingsViewModel = target as SettingsViewModel
                settingsViewModel.analytics.reportEvent(
                    "settings_at_club_tap",
                    "settings",
                    ActionEvent,
                    "Тап на клуб в Этушке на экране настроек",
                    setOf(Platform.ANDROID, Platform.IOS),
                )
                // The cast adapts the lambda object to launch's block type; the coroutine runs in
                // viewModelScope and is cancelled when the view model is cleared.
                settingsViewModel.viewModelScope.launch(block = OpenHrTechPageSuspend(settingsViewModel, null) as suspend CoroutineScope.() -> Unit)
                Unit
            }
            // Id 7 reports the logout tap and then only raises logoutLoading; this branch performs
            // no logout itself.
            7 -> {
                val settingsViewModel = target as SettingsViewModel
                settingsViewModel.analytics.reportEvent(
                    "settings_logout_tap",
                    "settings",
                    ActionEvent,
                    "Тап на разлогин на экране настроек",
                    setOf(Platform.ANDROID, Platform.IOS),
                )
                settingsViewModel.logoutLoading.value = true
                Unit
            }
            8 -> {
                val settingsViewModel = target as SettingsViewModel
                val key = "${ExportModes::class.qualifiedName}#"
                val navController = settingsViewModel.navigator.screens[key] as NavController?
                if (navController != null) {
                    navController.navigateTo(ExportModes.EXPERIMENTS)
                } else {
                    throw IllegalArgumentException("Screen $key should be already opened")
                }
                Unit
            }
            9 -> {
                val settingsViewModel = target as SettingsViewModel
                val key = "${ExportModes::class.qualifiedName}#"
                val navController = settingsViewModel.navigator.screens[key] as NavController?
                if (navController != null) {
                    navController.navigateTo(ExportModes.CUSTOM_HOSTS)
                } else {
                    throw IllegalArgumentException("Screen $key should be already opened")
                }
                Unit
            }
            10 -> {
                val settingsViewModel = target as SettingsViewModel
                val key = "${ExportModes::class.qualifiedName}#"
                val navController = settingsViewModel.navigator.screens[key] as NavController?
                if (navController != null) {
                    navController.navigateTo(ExportModes.TOKENS)
                } else {
                    throw IllegalArgumentException("Screen $key should be already opened")
                }
                Unit
            }
            11 -> {
                val settingsViewModel = target as SettingsViewModel
                val key = "${ExportModes::class.qualifiedName}#"
                val navController = settingsViewModel.navigator.screens[key] as NavController?
                if (navController != null) {
                    navController.navigateTo(ExportModes.LOGS)
                } else {
                    throw IllegalArgumentException("Screen $key should be already opened")
                }
                Unit
            }
            // Id 12 starts TestingGroundDeeplinkCoroutine in the settings view model scope and
            // returns before that coroutine runs.
            12 -> {
                val settingsViewModel = target as SettingsViewModel
                settingsViewModel.viewModelScope.launch(block = TestingGroundDeeplinkCoroutine(settingsViewModel))
                Unit
            }
            // Ids 13, 15, 16, 27, 28 and the else branch all pop the top screen from the same
            // keyed controller; they differ only in which view model property holds the screen
            // map.
            13 -> {
                val notificationsViewModel = target as NotificationsViewModel
                val key = "${ExportModes::class.qualifiedName}#"
                val navController = notificationsViewModel.navigator.screens[key] as NavController?
                if (navController != null) {
                    navController.navigateBack()
                } else {
                    throw IllegalArgumentException("Screen $key should be already opened")
                }
                Unit
            }
            // Id 14 emits one Unit on the app events flow with tryEmit, which does not suspend and
            // so can be called from this non-suspend handler.
            14 -> {
                (target as NotificationsViewModel).navigator.app.events.tryEmit(Unit)
                Unit
            }
            15 -> {
                val deviceInfoViewModel = target as DeviceInfoViewModel
                val key = "${ExportModes::class.qualifiedName}#"
                val navController = deviceInfoViewModel.screens.screens[key] as NavController?
                if (navController != null) {
                    navController.navigateBack()
                } else {
                    throw IllegalArgumentException("Screen $key should be already opened")
                }
                Unit
            }
            16 -> {
                val debugResetViewModel = target as DebugResetViewModel
                val key = "${ExportModes::class.qualifiedName}#"
                val navController = debugResetViewModel.screens.screens[key] as NavController?
                if (navController != null) {
                    navController.navigateBack()
                } else {
                    throw IllegalArgumentException("Screen $key should be already opened")
                }
                Unit
            }
            // Ids 17, 19, 21, 23 and 25 are the dismiss actions of the five reset dialogs and only
            // clear the matching flag.
            17 -> {
                (target as DebugResetViewModel).cookiesDialogShown.value = false
                Unit
            }
            18 -> {
                // Ids 18, 22, 24 and 26 confirm a dialog: each hides it first and then launches
                // the matching clearing coroutine, so the dialog closes even when that work is
                // slow or fails.
                val debugResetViewModel = target as DebugResetViewModel
                debugResetViewModel.webViewDialogShown.value = false
                debugResetViewModel.viewModelScope.launch(block = ClearWebDataSuspend(debugResetViewModel, null) as suspend CoroutineScope.() -> Unit)
                Unit
            }
            19 -> {
                (target as DebugResetViewModel).webViewDialogShown.value = false
                Unit
            }
            // Id 20 confirms the onboarding reset synchronously: it hides the dialog, removes one
            // preference per OnboardingType slug plus one extra key, and then posts the toast.
            20 -> {
                val debugResetViewModel = target as DebugResetViewModel
                debugResetViewModel.onboardingDialogShown.value = false
                val localDataSource = debugResetViewModel.onboardingRepository.localDataSource
                // Each removal opens its own editor and applies it separately. apply commits to
                // memory at once and writes to disk in the background, so the toast does not wait
                // for persistence.
                for (type in OnboardingType.entries) {
                    localDataSource.storage.preferences.edit().remove(type.slug).apply()
                }
                // This key is removed even when OnboardingType has no entries.
                localDataSource.storage.preferences.edit().remove("LM_ONBOARDINGS_KEY").apply()
                debugResetViewModel.toastManager.post(UiResources.debug_reset_toast, null)
                Unit
            }
            21 -> {
                (target as DebugResetViewModel).onboardingDialogShown.value = false
                Unit
            }
            22 -> {
                val debugResetViewModel = target as DebugResetViewModel
                debugResetViewModel.layoutDialogShown.value = false
                debugResetViewModel.viewModelScope.launch(block = ResetLayoutLambda(debugResetViewModel))
                Unit
            }
            23 -> {
                (target as DebugResetViewModel).layoutDialogShown.value = false
                Unit
            }
            24 -> {
                val debugResetViewModel = target as DebugResetViewModel
                debugResetViewModel.assessmentDialogShown.value = false
                debugResetViewModel.viewModelScope.launch(block = StoreLifecycleTask(debugResetViewModel, null) as suspend CoroutineScope.() -> Unit)
                Unit
            }
            25 -> {
                (target as DebugResetViewModel).assessmentDialogShown.value = false
                Unit
            }
            26 -> {
                val debugResetViewModel = target as DebugResetViewModel
                debugResetViewModel.cookiesDialogShown.value = false
                debugResetViewModel.viewModelScope.launch(block = ClearCookiesSuspend(debugResetViewModel, null) as suspend CoroutineScope.() -> Unit)
                Unit
            }
            // Here, in id 28 and in the else branch, the store property is nullable; if it is
            // unset, !! throws NullPointerException before the lookup.
            27 -> {
                val customHostsViewModel = target as CustomHostsViewModel
                val key = "${ExportModes::class.qualifiedName}#"
                val navController = customHostsViewModel.hostsStore!!.screens[key] as NavController?
                if (navController != null) {
                    navController.navigateBack()
                } else {
                    throw IllegalArgumentException("Screen $key should be already opened")
                }
                Unit
            }
            28 -> {
                val experimentsViewModel = target as ExperimentsViewModel
                val key = "${ExportModes::class.qualifiedName}#"
                val navController = experimentsViewModel.store!!.screens[key] as NavController?
                if (navController != null) {
                    navController.navigateBack()
                } else {
                    throw IllegalArgumentException("Screen $key should be already opened")
                }
                Unit
            }
            else -> {
                // Any classId outside 0 to 28, including negative values, reaches this branch and
                // expects an AppLogViewModel receiver.
                val appLogViewModel = target as AppLogViewModel
                val key = "${ExportModes::class.qualifiedName}#"
                val navController = appLogViewModel.preferences!!.screens[key] as NavController?
                if (navController != null) {
                    navController.navigateBack()
                } else {
                    throw IllegalArgumentException("Screen $key should be already opened")
                }
                Unit
            }
        }
    }
}
