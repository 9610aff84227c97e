package app.home

import android.content.Context
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.lifecycle.viewModelScope
import tracking.Platform
import tracking.ActionEvent
import analytics.AnalyticsReporter
import coroutine.CalendarLayersRepository
import app.calendar.web.CacheDelegate
import app.coroutine.AuthSessionManager
import app.home.HomeFlowCollector
import app.quarirel.ExperimentRepository
import app.icons.OrderedEntries
import app.locale.ContextHolder
import app.navigation.DeeplinkManager
import app.navigation.HomeTab
import app.navigation.Navigator
import app.navigation.ScreenModel
import app.navigation2.CalendarScreen
import app.navigation2.ComposeScreen
import app.navigation2.HomeScreen
import app.navigation2.NavigationTestScreen
import app.navigation2.Screen
import app.navigation2.SearchScreen
import app.navigation2.ServicesScreen
import app.navigation2.SlugScreen
import app.navigation2.TripDocumentsScreen
import app.notifications.NotificationChannelsManager
import app.onboarding.OnboardingImageRepository
import app.coroutines2.FirstOnboardingLoader
import app.coroutines2.OnboardingListLoader
import onboarding2.OnboardingVO as Onboarding
import onboarding2.OnboardingScreenVO as OnboardingScreen
import app.search.SharedEventHolder
import app.share.AuthRepository
import app.share.CacheRepository
import app.share.FileRepository
import app.share.SyncRepository
import app.share.ToastManager
import ug.AnalyticsTracker
import sb.NavController
import app.timezone.AskTimezoneCollector
import app.timezone.TimezoneManager
import dg.ErrorReporter
import app.widgets.theme.WidgetDataMapper
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import app.sync2.DeeplinkOpenCollector
import kotlin.reflect.KClass

/**
 * Screen model for the home tabs. Users with a fixed uid get only the calendar and settings tabs
 * and skip onboarding, lifecycle observation and the startup coroutines.
 */
class MainViewModel(
    val context: Context,
    navigator: Navigator,
    private val deeplinkManager: DeeplinkManager,
    val onboardingRepository: OnboardingImageRepository,
    val getLmOnboardingToShowOnStartup: FirstOnboardingLoader,
    val getValidLmOnboardingsUseCase: OnboardingListLoader,
    private val authRepository: AuthSessionManager,
    private val yTeamVersionsRepository: OrderedEntries,
    val calendarManager: CacheDelegate,
    val onboardingVOFormatter: WidgetDataMapper,
    val windowLayoutManager: AuthRepository,
    val keyboardManager: CacheRepository,
    @JvmField val snowfallRepository: AnalyticsTracker,
    val shareManager: SyncRepository,
    @JvmField val barManager: FileRepository,
    val analyticsTracker: AnalyticsReporter,
    private val bugURLProvider: ExperimentRepository,
    private val webviewBugRepository: ErrorReporter,
    val pushNotificationRepository: NotificationChannelsManager,
    val calendarLayersRepository: CalendarLayersRepository,
    val themeProvider: ContextHolder,
    val timezoneRepository: TimezoneManager,
    val changeTimezoneAlertFormatter: ProfileFeature,
    @JvmField val toastManager: ToastManager,
    val searchFocusTapManager: SharedEventHolder,
) : ScreenModel(
    navigator = navigator,
    data = (if (authRepository.hasFixedUid()) defaultTabs else HomeTab.entries).toMutableList(),
    key = ""
), HomeCallbacks, DefaultLifecycleObserver {

    companion object {
        private val defaultTabs = listOf(
            HomeTab.Calendar,
            HomeTab.Settings
        )

        /** The tabs of a user with a fixed uid, as the Java collectors read them. */
        @JvmField
        val ITEMS: List<HomeTab> = defaultTabs
    }

    private val _currentOnboarding = MutableStateFlow<Onboarding?>(null)
    /** The onboarding shown (null: none), as the onboarding load sets it. */
    val onboardingState: MutableStateFlow<Onboarding?> get() = _currentOnboarding
    val currentOnboardingFlow: StateFlow<Onboarding?> = _currentOnboarding

    internal val _transitionStateFlow = MutableStateFlow(false)
    val transitionStateFlow: StateFlow<Boolean> = _transitionStateFlow

    val shareState = shareManager.shareState

    private val _isNavigating = MutableStateFlow(false)
    val isNavigatingFlow: StateFlow<Boolean> = _isNavigating

    private val _isSheetOpen = MutableStateFlow(false)
    val isSheetOpenFlow: StateFlow<Boolean> = _isSheetOpen

    private val _visibleTabs = MutableStateFlow<List<HomeTab>>(emptyList())
    val visibleTabs: StateFlow<List<HomeTab>> = _visibleTabs
    override fun isVisible(): StateFlow<Boolean> {

        return _isVisibleState
    }
    // Declared after isVisible() but initialized before init runs, so the value set in init is
    // never overwritten.
    private val _isVisibleState = MutableStateFlow(false)

    // Nests two collectors, 7 wrapping 12. The inner one watches timezoneFlow and the outer one
    // continues into the timezone alert.
    val flowCollector = HomeFlowCollector(
        7,
        HomeFlowCollector(12, timezoneRepository.timezoneFlow, this),
        TimeZoneAlertContinuation(this, null)
    )

    /** Set once the start-up onboarding check has run; declared before init, whose launches read it. */
    val onboardingChecked = MutableStateFlow(false)

    // Tab visibility and all startup work are decided once, here, from hasFixedUid(). A later
    // change of that value does not add or remove tabs or restart the coroutines.
    init {
        // The fixed-uid branch leaves _isVisibleState false and never registers as a process
        // lifecycle observer.
        if (authRepository.hasFixedUid()) {
            _visibleTabs.value = defaultTabs
        } else {
            _isVisibleState.value = true

            _visibleTabs.value = HomeTab.entries
            // Observes the whole process lifecycle rather than this view model's owner. The
            // registration is removed in onCleared.
            ProcessLifecycleOwner.get().lifecycle.addObserver(this)
            viewModelScope.launch {
                // Each non-null onboarding emitted here is handed to HomeFlowCollector. Emitting
                // null, as closeOnboarding does, also reaches the collector.
                _currentOnboarding.collect(HomeFlowCollector(this@MainViewModel, 0))
            }
            viewModelScope.launch(
                block = ObserveCommandContinuation(navigator, this@MainViewModel, this@MainViewModel, null)
            )
            viewModelScope.launch(
                block = ResumeAfterFlowContinuation(this@MainViewModel, null)
            )
            viewModelScope.launch(
                block = LoadOnboardingContinuation(this@MainViewModel, this@MainViewModel, null)
            )
            // The served onboardings' images are downloaded (off the main thread: the download
            // blocks) into the cache that the start-up check reads.
            viewModelScope.launch(kotlinx.coroutines.Dispatchers.IO) { onboardingRepository.downloadImages() }
            viewModelScope.launch(
                block = CheckAndShowContinuation(this@MainViewModel, null)
            )
            viewModelScope.launch(
                block = ScheduleContinuation(this@MainViewModel, null)
            )
        }
    }

    /**
     * The process comes to the foreground (this model observes the process's lifecycle): the time
     * zone question is asked, in the application's scope (the first commit's HomeLoadCoroutine).
     */
    override fun onStart(owner: LifecycleOwner) {
        timezoneRepository.applicationCoroutineScope.launch { AskTimezoneCollector(timezoneRepository).collect() }
    }

    override fun onCleared() {
        ProcessLifecycleOwner.get().lifecycle.removeObserver(this)
        super.onCleared()
    }

    fun beginBugReport() {
        // Set before launching so the UI can block repeated taps. resetNavigationState() clears it
        // again.
        _isNavigating.value = true
        viewModelScope.launch(block = BugReportContinuation(this@MainViewModel, null))
    }

    // Applies the onboarding's bar color and remembers the onboarding as shown
    fun markOnboardingShown(onboarding: OnboardingScreen) {
        barManager.barColor.value = onboarding.styles.backgroundColor
        val remoteOnboarding = onboarding.staticType
        // The app's own onboardings are remembered under their type's key (the one the load reads).
        // Remote ones share one comma-separated id list under LM_ONBOARDINGS_KEY.
        if (remoteOnboarding != null) {
            onboardingRepository.localDataSource.preferences.putString(remoteOnboarding.slug, "completed")
        } else {
            val preferences = onboardingRepository.localDataSource.preferences
            // A missing key starts an empty list. An empty stored string splits into [""], and
            // that entry stays in the list.
            val stored = preferences.prefs.getString("LM_ONBOARDINGS_KEY", null)
            val shownIds: MutableList<String> =
                if (stored != null) stored.split(",").toMutableList() else ArrayList()
            val id = onboarding.onboardingId
            // Moves the id to the end of the stored list
            shownIds.remove(id.toString())
            shownIds.add(id.toString())
            preferences.putString("LM_ONBOARDINGS_KEY", shownIds.joinToString(","))
        }
    }

    fun trackGoNext(id: Int) {
        analyticsTracker.reportEvent(
            "onboarding_go_next",
            "onboarding",
            ActionEvent,
            "\u041f\u0435\u0440\u0435\u0445\u043e\u0434 \u043d\u0430 \u0441\u043b\u0430\u0439\u0434 \u0432\u043f\u0435\u0440\u0435\u0434 \u043d\u0435\u0437\u0430\u0432\u0438\u0441\u0438\u043c\u043e \u043e\u0442 \u043f\u0440\u0438\u0447\u0438\u043d\u044b (\u0430\u0432\u0442\u043e\u043c\u0430\u0442\u043e\u043c \u0438 \u0432\u0440\u0443\u0447\u043d\u0443\u044e)",
            setOf(Platform.ANDROID, Platform.IOS),
            "id" to id
        )
    }

    fun trackGoBack(id: Int) {
        analyticsTracker.reportEvent(
            "onboarding_go_back",
            "onboarding",
            ActionEvent,
            "\u041f\u0435\u0440\u0435\u0445\u043e\u0434 \u043d\u0430 \u0441\u043b\u0430\u0439\u0434 \u043d\u0430\u0437\u0430\u0434",
            setOf(Platform.ANDROID, Platform.IOS),
            "id" to id
        )
    }

    // Opens the bug report page for the screen that is currently shown
    suspend fun openBugReport() {
        // Navigator state keys are "<qualified class name>#<id>". The tab key uses an empty id,
        // and each screen key uses the tab name.
        val tab = navigator.states["${HomeTab::class.qualifiedName}#"]?.currentValue() as HomeTab?
        val screen = if (tab != null) {
            navigator.states["${Screen::class.qualifiedName}#${tab.name}"]?.currentValue() as Screen?
        } else {
            null
        }
        val service = when (screen) {
            // The settings tab has no screen state, so a null screen is valid only there. Any
            // other tab without a screen throws.
            null -> {
                if (tab != HomeTab.Settings) {
                    throw IllegalStateException("Unknown screen")
                }
                "settings"
            }
            is SearchScreen -> "search"
            is HomeScreen -> "main"
            is ServicesScreen -> "services"
            is NavigationTestScreen -> "navigationTest"
            is CalendarScreen -> "calendar"
            is SlugScreen -> screen.slug
            is TripDocumentsScreen -> "tripDocuments"
            is ComposeScreen -> screen.content.objectName as String
            // Screen is a Java class, not sealed: any other screen is unknown too.
            else -> throw IllegalStateException("Unknown screen")
        }
        // Both version and bug may be null when nothing is recorded for this service. Only the
        // last recorded bug entry is sent.
        val version = yTeamVersionsRepository.entries[service]
        val bug = webviewBugRepository.errors.entries.lastOrNull()?.value
        val url = bugURLProvider.buildUrl(service, version, bug)
        navigator.router.openUrl(url, true)
    }

    fun onActionTap(id: Int, actionType: String, value: String, screenIndex: Int, screensCount: Int) {
        val onboarding = _currentOnboarding.value
        if (onboarding != null) {
            // The tap is reported only while an onboarding is current. The action itself is
            // handled either way.
            analyticsTracker.reportEvent(
                "onboarding_action_tap",
                "onboarding",
                ActionEvent,
                "\u0422\u0430\u043f \u043d\u0430 \u043a\u043d\u043e\u043f\u043a\u0443 \u0432 \u043e\u043d\u0431\u043e\u0440\u0434\u0438\u043d\u0433\u0435",
                setOf(Platform.ANDROID, Platform.IOS),
                "actionType" to actionType,
                "id" to onboarding.id
            )
        }
        // Only a non-empty url closes the onboarding and opens a link. An empty value does
        // nothing.
        if (actionType == "url" && value.length > 0) {
            closeOnboarding(id, screenIndex, screensCount)
            viewModelScope.launch(block = OpenUrlContinuation(this@MainViewModel, value, null))
        }
        if (actionType == "close") {
            closeOnboarding(id, screenIndex, screensCount)
        }
        // Only the "calendarS" widget value is handled. Other widget values do nothing.
        if (actionType == "installWidget" && value == "calendarS") {
            // tryEmit does not suspend. If the flow has no buffer room, the request is dropped.
            navigator.router.installWidgetRequests.tryEmit(Unit)
            closeOnboarding(id, screenIndex, screensCount)
        }
        // Share keeps the onboarding open, unlike the other handled actions.
        if (actionType == "share") {
            viewModelScope.launch(block = ShareContinuation(this@MainViewModel, null))
        }
        if (actionType == "push_notifications") {
            // The onboarding closes before the permission request is emitted, so the prompt is not
            // shown over it.
            closeOnboarding(id, screenIndex, screensCount)
            navigator.router.pushPermissionRequests.tryEmit(Unit)
        }
    }

    fun resetNavigationState() {
        _isNavigating.value = false
        _isSheetOpen.value = false
    }

    internal fun closeOnboarding(id: Int, screenIndex: Int, screensCount: Int) {
        // Clearing the flow first hides the onboarding before the analytics call runs.
        _currentOnboarding.update { null }
        analyticsTracker.reportEvent(
            "onboarding_closed",
            "onboarding",
            ActionEvent,
            "\u0417\u0430\u043a\u0440\u044b\u043b\u0438 \u043e\u043d\u0431\u043e\u0440\u0434\u0438\u043d\u0433",
            setOf(Platform.ANDROID, Platform.IOS),
            "id" to id,
            "screen_index" to screenIndex,
            "screens_count" to screensCount
        )
    }

    /** Opens, in order, the links that the deeplink manager hands over: those that wait, then each new one. */
    suspend fun runPendingActions() {
        deeplinkManager.deeplinkFlow.collect(DeeplinkOpenCollector(navigator))
    }

    // The onboarding's callbacks (LoadOnboardingContinuation hands them to the onboarding), over
    // the handlers above. A screen id is the screen's place in the onboarding; the last one shown
    // is the index the taps and the close report give.
    private var shownScreenIndex = 0

    /** Whether the user holds the onboarding's screen (its progress waits meanwhile). */
    val onboardingPressedFlow = MutableStateFlow(false)

    /** The start-up onboarding check, with what it reads; complete() records that it has run. */
    val onboardingInteractor: OnboardingInteractor
        get() = OnboardingInteractor(onboardingRepository.localDataSource, pushNotificationRepository, onboardingChecked)

    /** Onboardings are for users without a fixed uid (as init decides). */
    fun isOnboardingEnabled(): Boolean = !authRepository.hasFixedUid()

    fun onLmOnboardingScreenShowed(screenId: Int) {
        shownScreenIndex = screenId
        val screen = _currentOnboarding.value?.screens?.getOrNull(screenId) ?: return
        markOnboardingShown(screen)
    }

    fun onLmOnboardingActionButtonClick(actionType: String, actionValue: String) {
        val onboarding = _currentOnboarding.value ?: return
        onActionTap(onboarding.id, actionType, actionValue, shownScreenIndex, onboarding.screens.size)
    }

    fun closeOnboarding(onboardingId: Int, currentScreenId: Int?, externalValue: String?) {
        val screensCount = _currentOnboarding.value?.screens?.size ?: 0
        closeOnboarding(onboardingId, currentScreenId ?: shownScreenIndex, screensCount)
    }

    fun onNext(currentScreenId: Int?) {
        val onboarding = _currentOnboarding.value ?: return
        trackGoNext(onboarding.id)
    }

    fun onPrevious(currentScreenId: Int?) {
        val onboarding = _currentOnboarding.value ?: return
        trackGoBack(onboarding.id)
    }

    fun onLmOnboardingPressedStart() {
        onboardingPressedFlow.value = true
    }

    fun onLmOnboardingPressedEnd() {
        onboardingPressedFlow.value = false
    }

    override fun dismiss() {
        viewModelScope.launch(block = RunPendingContinuation(this@MainViewModel, null))
    }

    override fun screenClass(): KClass<*> = HomeTab::class

}
