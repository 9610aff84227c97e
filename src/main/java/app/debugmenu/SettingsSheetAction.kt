package app.debugmenu

import androidx.lifecycle.viewModelScope
import kotlin.jvm.internal.FunctionReferenceImpl
import kotlinx.coroutines.launch
import tracking.ActionEvent
import tracking.Platform

/**
 * Kinds 2-6 of the merged app.filters.ui.SettingsActionHandler kept apart (the rest of that switch
 * waits on other parts): the settings page's taps on the version line and in its logout and
 * VPN-warning dialogs.
 */
class SettingsSheetAction(
    arity: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
    private val kind: Int
) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), () -> Any? {

    override fun invoke(): Unit {
        when (kind) {
            2 -> {
                val tapCount = (receiver as SettingsViewModel).refreshTrigger
                // Counts taps; only increments here, nothing resets it in this handler.
                tapCount.value = tapCount.value + 1
            }
            3 -> {
                val viewModel = receiver as SettingsViewModel
                viewModel.viewModelScope.launch(block = LogoutCoroutine(viewModel))
            }
            4 -> {
                val viewModel = receiver as SettingsViewModel
                // Hides the dialog before reporting, so the cancel event is logged after the UI
                // state changes.
                viewModel.logoutLoading.value = false
                viewModel.analytics.reportEvent(
                    "settings_sheet_logout_cancel_tap",
                    "settings",
                    ActionEvent,
                    "\u041e\u0442\u043c\u0435\u043d\u0430 \u0440\u0430\u0437\u043b\u043e\u0433\u0438\u043d\u0430 \u0432 \u0434\u0438\u0430\u043b\u043e\u0433\u0430 \u0440\u0430\u0437\u043b\u043e\u0433\u0438\u043d\u0430",
                    setOf(Platform.ANDROID, Platform.IOS),
                )
            }
            5 -> {
                val viewModel = receiver as SettingsViewModel
                viewModel.busyState.value = false
                // Confirming the disable dialog both hides it and persists the disabled
                // preference; kind 6 only hides it.
                viewModel.networkSecurityManager.setShowVpnWarning(false)
            }
            else -> {
                val viewModel = receiver as SettingsViewModel
                viewModel.busyState.value = false
            }
        }
    }
}
