package app.home

import app.coroutines.StorageHolder
import app.notifications.NotificationChannelsManager
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * What the start-up onboarding load (LoadOnboardingContinuation) reads through one name: the
 * store of the shown onboardings, the notification settings, and the flag it sets when it has run.
 */
class OnboardingInteractor(
    val settings: StorageHolder,
    val notificationHelper: NotificationChannelsManager,
    private val checked: MutableStateFlow<Boolean>,
) {
    fun complete() {
        checked.value = true
    }
}
