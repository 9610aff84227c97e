/*
 * Receives activity results for AppActivity, and the kind fixed at construction decides how each
 * result is read. Kind 0 expects an ActivityResult and only clears the view model's
 * awaiting-result flag, without looking at the result. Every other kind expects a Boolean
 * permission outcome and reports it as one of two analytics events in the push notification
 * category.
 */
package app.launch

import tracking.AnalyticsSource
import tracking.Platform
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import ru.yandex.team.app.clean.app.AppActivity

// Handles activity results of AppActivity: kind 0 resets the waiting flag after a returned activity result,
// other kinds report whether the notification permission was granted.
internal class NotificationPermissionHandler(
    private val activity: AppActivity,
    private val kind: Int
) : ActivityResultCallback<Any?> {

    override fun onActivityResult(result: Any?) {
        when (kind) {
            0 -> {
                val activityResult = result as ActivityResult?
                activity.viewModel.activityResultState.isAwaitingResult.value = false
            }
            else -> {
                // A null result throws here, because the cast is to a non-null Boolean.
                val isGranted = result as Boolean
                val source = AnalyticsSource
                val platformIos = Platform.IOS
                val targetPlatform = Platform.ANDROID
                // Both events share the same source, category and platform set, and differ only in
                // name and description.
                if (isGranted) {
                    val logTarget = activity.analyticsService
                    logTarget.reportEvent(
                        "notifications_permission_is_granted",
                        "push_notifications",
                        source,
                        "Успешный системный запрос прав на отправку уведомлений",
                        setOf(targetPlatform, platformIos)
                    )
                } else {
                    val logTarget = activity.analyticsService
                    logTarget.reportEvent(
                        "notifications_permission_is_not_granted",
                        "push_notifications",
                        source,
                        "Неуспешный системный запрос прав на отправку уведомлений",
                        setOf(targetPlatform, platformIos)
                    )
                }
            }
        }
    }
}
