package app.gap

import analytics.AnalyticsReporter
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.absence.AbsenceType
import app.booking2.TokenFetcher
import app.booking2.TokenLookup
import app.navigation.Router
import app.norvalio.GapListItem
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

/**
 * The absence type picker (ServiceDefinitions case 9): the types a new absence can have
 * ([gapListState], GapTypeListCoroutine), each opening the editor for that type (or trip creation)
 * for [source], the person the absence is for (null: the signed-in user). [canSelect] lets one tap
 * through; [progressState] shows a progress once the tap has taken 300 ms. [gaps] and [gapInfo] are
 * the booking calls that case 9 hands it (FindGap / GetGapInfo).
 */
class GapScreenModel(
    internal val analytics: AnalyticsReporter,
    internal val router: Router,
    @Suppress("unused") private val gaps: TokenFetcher,
    @Suppress("unused") private val gapInfo: TokenLookup,
    internal val source: String?,
) : ViewModel() {
    val gapListState = MutableStateFlow<List<GapListItem>>(emptyList())
    val progressState = MutableStateFlow(false)
    val canSelect = MutableStateFlow(true)

    init {
        viewModelScope.launch { GapTypeListCoroutine(this@GapScreenModel) }
    }

    fun onGapSelected(type: AbsenceType) {
        GapTypeSelectedCallback(this, type).invoke()
    }
}
