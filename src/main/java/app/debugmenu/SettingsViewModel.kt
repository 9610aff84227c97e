/*
 * Builds the debug settings state. A fixed menu list is created once in init, and a live state
 * list comes from combining a refresh counter, the experiments data and the VPN warning state
 * through ItemsMergeSuspend. The helper coroutines in this package reach into its public
 * repositories and flags for logout, experiments refresh and the testing-ground deeplink. Every
 * click handler builds a ClickAction with this view model, its own name strings and a distinct
 * trailing number, then invokes it immediately.
 */
package app.debugmenu

import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import analytics.AnalyticsReporter
import app.coroutine.AuthSessionManager
import app.experiments.ExperimentsRepository
import app.filters.ui.ViewModelMarker
import dispatch.CombinedFlow
import listitems.IconTextItem
import listitems.ListItem
import listitems.TitleItem
import app.navigation.DeeplinkManager
import app.navigation.Navigator
import app.obroto.LocationProvider
import androidx.compose.runtime.snapshots.SnapshotStateList as MutableItemList
import ui.UiResources
import app.ui.helpers.collectToState
import app.ui.helpers.toLazyWrapper
import kotlinx.coroutines.flow.MutableStateFlow

class SettingsViewModel(
    val analytics: AnalyticsReporter,
    val navigator: Navigator,
    val authRepository: AuthSessionManager,
    val experimentsRepository: ExperimentsRepository,
    @JvmField val deeplinkManager: DeeplinkManager,
    @JvmField val networkSecurityManager: LocationProvider,
) : ViewModel(), ViewModelMarker {
    /**
     * Starts false; LogoutCoroutine writes it.
     */
    val logoutLoading = mutableStateOf(false)
    @JvmField val busyState = mutableStateOf(false)
    /**
     * Built once in init and not part of the combined state, so a refreshTrigger change does not
     * rebuild these rows.
     */
    @JvmField val menuItems: List<ListItem>
    /**
     * Starts at 0 and is one of the three combined sources; a new value gives the merge a new
     * first argument.
     */
    val refreshTrigger: MutableStateFlow<Int>
    /**
     * Holds the collectToState result of the combined flow, so it can only be assigned after that
     * flow is built.
     */
    val state: MutableItemList<Any?>

    init {
        // The number passed (SwitchingFlow's case) selects which mapping its collector applies to this
        // source.
        val networkFlow = SettingsSectionsFlow(
            networkSecurityManager.showVpnWarningState,
            this,
            2,
        )
        val titleItem = TitleItem(toLazyWrapper(UiResources.debugHeader))
        val experimentalItem = IconTextItem(
            toLazyWrapper(UiResources.experimentalLabel),
            2131231405,
            this::onExperimentalClicked,
            true,
        )
        val customHostsItem = IconTextItem(
            toLazyWrapper(UiResources.customHostsLabel),
            2131231409,
            this::onCustomHostsClicked,
            true,
        )
        val tokensItem = IconTextItem(
            toLazyWrapper(UiResources.tokensLabel),
            2131231814,
            this::onTokensClicked,
            true,
        )
        val logsItem = IconTextItem(
            toLazyWrapper(UiResources.logsLabel),
            2131231464,
            this::onLogsClicked,
        )
        val testingGroundItem = IconTextItem(
            toLazyWrapper(UiResources.testingGroundLabel),
            2131231280,
            this::onTestingGroundClick,
        )
        val menuItems = listOf<ListItem>(
            titleItem,
            experimentalItem,
            customHostsItem,
            tokensItem,
            logsItem,
            testingGroundItem,
        )
        val experimentsFlow = SettingsSectionsFlow(
            experimentsRepository.data,
            this,
            3,
        )
        val refreshTrigger = MutableStateFlow(0)
        // Receives this view model and null; every combination of values goes through it.
        val itemsMerge = ItemsMergeSuspend(this, null)
        // Array order fixes argument order: refreshTrigger, experiments and network become the
        // merge's first, second and third arguments. Reordering this array swaps what the merge
        // receives.
        val flows = arrayOf(refreshTrigger, experimentsFlow, networkFlow)
        // The combined flow (ContinuationDispatcher case 9) hands the latest values as one array;
        // the merge takes them as its three arguments.
        @Suppress("UNCHECKED_CAST")
        val merge = itemsMerge as suspend (Any?, Any?, Any?) -> Any?
        val arrayMerge: suspend (Array<Any?>) -> Any? = { merge(it[0], it[1], it[2]) }
        val combined = CombinedFlow(flows, arrayMerge)
        val stateFlow = collectToState(this, combined)
        // The fields are set from locals only at the end. menuItems, refreshTrigger and state are
        // vals without initializers, so each must be assigned exactly once here.
        this.refreshTrigger = refreshTrigger
        this.menuItems = menuItems
        this.state = stateFlow
    }

    /**
     * Every click handler follows this pattern: a fresh ClickAction per click, with receiver this,
     * the class, the handler's name and signature strings, and a trailing number from 2 to 12 that
     * differs per handler.
     */
    fun onExperimentalClicked() {
        ClickAction(0, this, SettingsViewModel::class.java, "onExperimentalClicked", "onExperimentalClicked()V", 0, 8).invoke()
    }

    fun onCustomHostsClicked() {
        ClickAction(0, this, SettingsViewModel::class.java, "onCustomHostsClicked", "onCustomHostsClicked()V", 0, 9).invoke()
    }

    fun onTokensClicked() {
        ClickAction(0, this, SettingsViewModel::class.java, "onTokensClicked", "onTokensClicked()V", 0, 10).invoke()
    }

    fun onLogsClicked() {
        ClickAction(0, this, SettingsViewModel::class.java, "onLogsClicked", "onLogsClicked()V", 0, 11).invoke()
    }

    fun onTestingGroundClick() {
        ClickAction(0, this, SettingsViewModel::class.java, "onTestingGroundClick", "onTestingGroundClick()V", 0, 12).invoke()
    }

    fun onNotificationClicked() {
        ClickAction(0, this, SettingsViewModel::class.java, "onNotificationClicked", "onNotificationClicked()V", 0, 2).invoke()
    }

    fun onTimezonesClicked() {
        ClickAction(0, this, SettingsViewModel::class.java, "onTimezonesClicked", "onTimezonesClicked()V", 0, 3).invoke()
    }

    fun onClearClicked() {
        ClickAction(0, this, SettingsViewModel::class.java, "onClearClicked", "onClearClicked()V", 0, 4).invoke()
    }

    fun onAboutClicked() {
        ClickAction(0, this, SettingsViewModel::class.java, "onAboutClicked", "onAboutClicked()V", 0, 5).invoke()
    }

    fun onAtClicked() {
        ClickAction(0, this, SettingsViewModel::class.java, "onAtClicked", "onAtClicked()V", 0, 6).invoke()
    }

    fun onLogoutClicked() {
        ClickAction(0, this, SettingsViewModel::class.java, "onLogoutClicked", "onLogoutClicked()V", 0, 7).invoke()
    }

    fun onFlagChanged() {
    }
}
