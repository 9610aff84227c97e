/*
 * Handles the confirmed logout from settings: it sets the view model's logoutLoading to false,
 * reports the confirm-logout analytics event for Android and iOS, and then calls the auth logout.
 */
package app.debugmenu

import tracking.ActionEvent
import tracking.Platform
import kotlinx.coroutines.CoroutineScope

class LogoutCoroutine(
    val viewModel: SettingsViewModel,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.logoutLoading.value = false
        val analytics = viewModel.analytics
        analytics.reportEvent(
            "settings_sheet_logout_yes_tap",
            "settings",
            ActionEvent,
            "Подтверждение разлогина в диалога разлогина",
            setOf(Platform.ANDROID, Platform.IOS),
        )
        viewModel.authRepository.logout()
    }
}
