/*
 * Holds the state flows an entry activity observes, taken from the managers passed in at
 * construction, and routes the launch intent to a deeplink. handleIntent picks one route per
 * intent: an open_url type extra is kept as a pending action, a VIEW intent emits its data URI,
 * and otherwise a JSON notification extra or a plain deeplink extra supplies the link. Most routes
 * end by recording the two startup histograms.
 */
package app.deeplink

import analytics.AnalyticsReporter
import tracking.AnalyticsSource
import tracking.Platform
import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.lifecycle.ViewModel
import app.coroutine.AuthSessionManager
import app.icons.DownloadsRepository
import app.metrica.HistogramsManager
import app.navigation.DeeplinkManager
import app.navigation.EventBus as Router
import app.onboarding.OnboardingImageRepository
import app.messaging.Notification as PushNotification
import app.share.AuthRepository
import app.share.CacheRepository
import app.share.ConfigRepository
import app.share.FileRepository
import app.share.LoggerRepository
import app.share.PreferenceRepository
import app.share.SyncRepository
import app.share.ToastManager
import app.share.UserRepository
import ug.AnalyticsTracker
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.serialization.json.Json

/**
 * Several constructor parameters are not kept as fields; they are read only while the state
 * properties below are initialized.
 */
class StartupViewModel(
    private val context: Context,
    router: Router,
    val toastManager: ToastManager,
    fullscreenVideoManager: ConfigRepository,
    windowLayoutManager: AuthRepository,
    keyboardManager: CacheRepository,
    private val shareManager: SyncRepository,
    val passportUiManager: LoggerRepository,
    private val deeplinkManager: DeeplinkManager,
    private val json: Json,
    private val analytics: AnalyticsReporter,
    private val screenManager: UserRepository,
    private val authRepository: AuthSessionManager,
    private val onboardingRepository: OnboardingImageRepository,
    private val histogramsManager: HistogramsManager,
    private val downloadsRepository: DownloadsRepository,
    private val downloadsManager: PreferenceRepository,
    snowfallRepository: AnalyticsTracker,
    barManager: FileRepository,
) : ViewModel() {
    /**
     * Stays null unless handleIntent sees a type extra equal to open_url; handleIntent never sets
     * it back to null.
     */
    var pendingAction: LinkAction? = null
    val activityResultState = ActivityResultState()

    val downloadsEnabledState = downloadsManager.downloadIds
    val downloadsProgressState = downloadsManager.downloadedFiles
    val fullscreenVideoState = fullscreenVideoManager.showCustomView
    val fullscreenVideoProgressState = fullscreenVideoManager.hideCustomView
    val toastState = toastManager.eventsFlow
    val shareState = shareManager.shareState
    val keyboardState = keyboardManager.hideKeyboardRequests
    val passportUiState = passportUiManager.loginRequests
    val routerState = router.resultFlow
    val routerTabState = router.screenFlow
    val routerBackState = router.navigationFlow
    val routerHistoryState = router.stateFlow
    val routerLinkState = router.eventFlow
    val routerStackState = router.deeplinkFlow
    val screenState = screenManager.pictureInPictureRequests
    /**
     * asStateFlow gives read-only views, so observers of these properties cannot write values back
     * into the managers.
     */
    val screenWidthState = screenManager.shakeDetectionEnabled.asStateFlow()
    val screenHeightState = screenManager.keepScreenOn.asStateFlow()
    val windowWidthState = windowLayoutManager.state.asStateFlow()
    val snowfallState = snowfallRepository.active

    fun handleIntent(intent: Intent?) {
        // With a fixed uid the method returns before any routing and before the startup histograms
        // are recorded.
        if (authRepository.hasFixedUid()) return
        if (intent != null) {
            // The type extra is checked first, so an open_url intent is not routed as a deeplink
            // even if it is also a VIEW intent.
            if (intent.extras?.getString("type") == "open_url") {
                pendingAction = LinkAction.OPEN_URL
            } else if (intent.action == "android.intent.action.VIEW") {
                intent.data?.let { deeplink ->
                    deeplinkManager.emitDeeplink(deeplink, false)
                }
            } else {
                // When both extras are present, app_extra_notification is used.
                val json = intent.getStringExtra("app_extra_notification")
                    ?: intent.getStringExtra("notification")
                if (json != null) {
                    val runCatching = runCatching {
                        this.json.decodeFromString(
                            PushNotification.serializer(), json
                        )
                    }
                    // A decode failure is not rethrown; control falls through to the plain
                    // deeplink extra below.
                    if (runCatching.isSuccess) {
                        val notification = runCatching.getOrThrow()
                        val link = Uri.parse(notification.data.url)
                        deeplinkManager.emitDeeplink(link, false)
                        // These calls are made here because the return below skips the ones at the
                        // end of the method.
                        histogramsManager.trackHistogram("appStart")
                        histogramsManager.trackHistogram("appStartToFullLoad")
                        return
                    }
                }
                // Fallback for notifications that only carry a plain deeplink extra
                val path = intent.getStringExtra("deeplink") ?: return
                // Only the plain-extra path reports notification_opened; a successfully decoded
                // notification does not.
                analytics.reportEvent(
                    "notification_opened",
                    "push_notifications",
                    AnalyticsSource,
                    "Уведомление открыто",
                    setOf(Platform.ANDROID, Platform.IOS),
                    "data" to path
                )
                val deeplink2 = Uri.parse(path)
                deeplinkManager.emitDeeplink(deeplink2, false)
            }
        }
        // Reached after a null intent, the open_url case, the VIEW case and a plain deeplink
        // extra; a missing deeplink extra returns earlier and records nothing.
        histogramsManager.trackHistogram("appStart")
        histogramsManager.trackHistogram("appStartToFullLoad")
    }
}
