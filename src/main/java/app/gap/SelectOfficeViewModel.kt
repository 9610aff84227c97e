/*
 * Loads the offices available to one user login and exposes the outcome as a single screen state.
 * Construction logs a screen-show event and starts the first load. Each load sets Loading, looks
 * up the offices, then replaces the state with either an error message whose action button retries
 * the load or a list of office items. Each item gets its own callback dispatcher tied to this
 * model.
 */
package app.gap

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import analytics.AnalyticsReporter
import app.analytics.logGapScreenShow
import app.booking2.TokenLookup
import app.gap.SelectOfficeCallback as CallbackDispatcher
import ui.UiResources as GapResources
import app.norvalio.GapAction
import app.norvalio.GapListUpdate
import app.norvalio.GapSelectedAction
import app.norvalio.Loading
import app.norvalio.OfficeItem2
import app.navigation.Router
import app.ui.compose2.SharedImageResource
import ui.UiResources
import app.ui.helpers.toLazyWrapper
import app.ui.compose2.toStringWrapper
import app.ui2.Edge
import app.ui2.StoreLifecycleTask as ErrorMessage
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import app.gap.DateFormatterHolder as SelectOfficeArgs

class SelectOfficeViewModel(
    internal val tracker: AnalyticsReporter,
    internal val repository: Router,
    internal val navigator: SelectOfficeArgs,
    private val officesSource: TokenLookup,
    private val resources: GapResources,
    private val userLogin: String,
) : ViewModel(), SelectOfficeContract {

    private val sourceFlow = navigator.flow
    private val state = MutableStateFlow<GapAction>(Loading)
    /**
     * Refers to the same MutableStateFlow as state, so observers see every assignment made by the
     * loader.
     */
    val stateView = state

    /**
     * Runs once per instance, so the analytics event and the first load happen on construction.
     */
    init {
        tracker.logGapScreenShow(isOwner = true, screen = "select_office_screen")
        loadOffices()
    }

    private fun loadOffices() {
        viewModelScope.launch {
            // Resetting to Loading means a retry from the error state shows progress again until
            // the lookup returns.
            state.value = Loading
            val result = officesSource.lookup(userLogin)
            result.onFailure { _ ->
                // The same image is shown as the illustration and on the retry control.
                val glyph = SharedImageResource(UiResources.errorGlyph)
                // The action button refers back to loadOffices, so pressing it launches a fresh
                // load in viewModelScope.
                val error = ErrorMessage(
                    title = UiResources.errorTitle.toLazyWrapper(),
                    message = UiResources.errorMessage.toLazyWrapper(),
                    actionText = UiResources.errorTrigger.toLazyWrapper(),
                    icon = glyph,
                    edge = Edge.Top,
                    countDown = null,
                    actionButton = ::loadOffices,
                    closeIcon = glyph,
                    onDismiss = null,
                )
                state.value = GapSelectedAction(error)
            }
            // Offices keep the order returned by the lookup; each keeps its id and a wrapped name.
            result.onSuccess { values ->
                val entries = values.offices.map { office ->
                    OfficeItem2(
                        office.id,
                        office.name.toStringWrapper(),
                        CallbackDispatcher(25, this@SelectOfficeViewModel),
                    )
                }
                state.value = GapListUpdate(ArrayList(entries))
            }
        }
    }
}
