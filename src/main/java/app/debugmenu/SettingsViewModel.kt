package app.debugmenu

import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import analytics.AnalyticsReporter
import app.coroutine.AuthSessionManager
import app.debug.settings.SwitchingFlow
import app.experiments.ExperimentsRepository
import app.filters.ui.ViewModelMarker
import dispatch.ContinuationDispatcher
import listitems.IconTextItem
import app.listitems.ListItem
import listitems.TitleItem
import app.navigation.DeeplinkManager
import app.navigation.Navigator
import app.obroto.LocationProvider
import app.snapshot.MutableItemList
import ui.UiResources
import app.ui.helpers.collectToState
import app.ui.helpers.toLazyWrapper
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * Builds the settings screen state: a fixed debug menu plus items combined from a refresh trigger,
 * experiments and the network provider.
 */
class SettingsViewModel(
    val analytics: AnalyticsReporter,
    val navigator: Navigator,
    val authRepository: AuthSessionManager,
    val experimentsRepository: ExperimentsRepository,
    val deeplinkManager: DeeplinkManager,
    val networkSecurityManager: LocationProvider,
) : ViewModel(), ViewModelMarker {
    val logoutLoading = mutableStateOf(false)
    val busyState = mutableStateOf(false)
    val menuItems: List<ListItem>
    val refreshTrigger: MutableStateFlow<Int>
    val state: MutableItemList

    init {
        // The number passed to SwitchingFlow selects which mapping its collector applies to this
        // source.
        val networkFlow = SwitchingFlow(
            networkSecurityManager.flow,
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
        // Static debug entries, built once here and never changed afterward.
        val menuItems = listOf<ListItem>(
            titleItem,
            experimentalItem,
            customHostsItem,
            tokensItem,
            logsItem,
            testingGroundItem,
        )
        val experimentsFlow = SwitchingFlow(
            experimentsRepository.flow,
            this,
            3,
        )
        // Starts at 0; changing its value makes the combined flow emit again and rebuild the
        // items.
        val refreshTrigger = MutableStateFlow(0)
        val itemsMerge = ItemsMergeSuspend(this)
        // The order here is the order in which the merge receives the latest values, so keep it
        // aligned with ItemsMergeSuspend.
        val flows = arrayOf(refreshTrigger, experimentsFlow, networkFlow)
        val combined = ContinuationDispatcher(flows, itemsMerge)
        val stateFlow = collectToState(this, combined)
        // Fields are assigned only after every flow is built, so all are set once init finishes.
        this.refreshTrigger = refreshTrigger
        this.menuItems = menuItems
        this.state = stateFlow
    }

    fun onExperimentalClicked() {
    }

    fun onCustomHostsClicked() {
    }

    fun onTokensClicked() {
    }

    fun onLogsClicked() {
    }

    fun onTestingGroundClick() {
    }

    fun onNotificationClicked() {
    }

    fun onTimezonesClicked() {
    }

    fun onClearClicked() {
    }

    fun onAboutClicked() {
    }

    fun onAtClicked() {
    }

    fun onLogoutClicked() {
    }

    fun onFlagChanged() {
    }
}
