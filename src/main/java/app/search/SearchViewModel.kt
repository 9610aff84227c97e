/*
 * Drives a paged, debounced search screen. startSearch cancels any running search and waits 300 ms
 * unless asked to run at once, then calls performSearch. performSearch fetches one page of 20
 * results with a 20-second limit, merges it with earlier pages and maps it into display items with
 * images, a token and click handlers. It writes each stage to searchLayerState for the screen.
 * Separately, the model collects focus-tap events and exposes importantContacts, a state flow
 * built from a contacts source and settings updates.
 */
package app.search

import analytics.AnalyticsReporter
import app.R
import android.view.Choreographer
import androidx.compose.ui.text.input.TextFieldValue
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.callbacks.SearchResultTapCallback as CallbackDispatcher
import app.combine.CombineFlow
import layout.LayoutKey as ContactsKeys
import app.contacts.ExperimentsHolder
import app.contacts.SearchResultsMapper
import app.coroutine.AuthSessionManager
import app.documents.DocumentRepository
import dispatch.ImportantContactsFlow as ContinuationDispatcher
import app.frames.FrameCallbackTask
import app.gap.network.ApiConfig
import app.images.loadedImageResource
import androidx.compose.ui.focus.FocusRequester as ListScrollState
import app.metrica.HistogramsManager
import app.navigation.DeeplinkManager
import app.preferences.SearchItemClick as ActionRunner
import app.ui.compose2.SharedImageResource as AndroidDrawableResource
import app.search2.DefaultSearchState
import app.search2.FailedSearchState
import app.search2.LoadingSearchState
import app.search2.ReadySearchState
import app.search2.ResultStatus
import app.search2.SearchItemVO as SearchResultItem
import app.search2.SearchState
import app.searchui.SearchScreenActions
import androidx.compose.runtime.snapshots.SnapshotStateList as MutableItemList
import app.sync2.SearchFocusCollector as EventCollector
import app.transforms.CombineTransform
import kotlinx.coroutines.Job
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import kotlinx.coroutines.withTimeout
import search.dto2.SearchLayer
import search.dto2.SearchLayerResults
import search.dto2.SearchParams
import java.util.concurrent.CancellationException

class SearchViewModel(
    val deeplinkManager: DeeplinkManager,
    val searchRepository: DocumentRepository,
    val authRepository: AuthSessionManager,
    val analytics: AnalyticsReporter,
    val getSearchResults: SearchResultsMapper,
    val dispatchers: ApiConfig,
    val histogramsManager: HistogramsManager,
    getImportantContacts: ExperimentsHolder,
    val importantContactsFormatter: AuthContextHolder,
    val searchLayerResultsFormatter: ContextAuthPair,
    val searchFocusTapManager: SharedEventHolder,
) : ViewModel(), SearchScreenActions {

    companion object {
        /**
         * Starting parameters are an empty query, page 0 and the PEOPLE layer, and searchState
         * begins from them.
         */
        val DEFAULT_STATE = SearchParams(
            query = TextFieldValue(""),
            page = 0,
            layer = SearchLayer.PEOPLE
        )
    }

    init {
        // Collection lasts as long as viewModelScope, and each event goes to an EventCollector
        // built with this model.
        viewModelScope.launch {
            searchFocusTapManager.events.collect(
                EventCollector(7, this@SearchViewModel)
            )
        }
    }

    /**
     * Combines the important-contacts source with settings updates. Eagerly starts collecting at
     * construction, and the value stays null until the first emission.
     */
    val importantContacts = ContinuationDispatcher(
        10,
        CombineFlow(
            getImportantContacts.contactsSource.observe(ContactsKeys.IMPORTANT_CONTACTS, false),
            getImportantContacts.settings.updates,
            CombineTransform(3, null, 1),
        ),
        this,
    ).stateIn(
        scope = viewModelScope,
        started = SharingStarted.Eagerly,
        initialValue = null,
    )

    val scrollState = ListScrollState()

    val searchState = MutableStateFlow(DEFAULT_STATE)

    /**
     * performSearch is the only code here that writes this, moving it through loading, result and
     * status states.
     */
    val searchLayerState = MutableStateFlow<SearchState>(DefaultSearchState.DEFAULT)

    val importantTypes = MutableItemList<SearchLayer>().apply {
        addAll(
            listOf(
            SearchLayer.PEOPLE,
            SearchLayer.WIKI,
            SearchLayer.TRACKER,
            SearchLayer.ATUSHKA,
            SearchLayer.MAPS,
        ))
    }

    /**
     * Holds the merged items of every page loaded so far. A page-0 response replaces it, and later
     * pages add to it.
     */
    var lastResult: SearchLayerResults? = null

    /**
     * The current search job, which the next startSearch call cancels.
     */
    var searchJob: Job? = null

    private suspend fun performSearch(request: SearchParams) {
        histogramsManager.startHistogram("search")

        val isFirstPage = request.page == 0
        // For later pages the current results stay in the loading state, so the list remains
        // visible while the next page loads. Page 0 clears them.
        val previousResults = if (isFirstPage) null else searchLayerState.value.results

        searchLayerState.value = LoadingSearchState(
            previousResults,
            null
        )

        // Only a timeout is turned into a failed result; other errors propagate.
        val result = try {
            // If the fetch takes longer than 20,000 ms, the timeout becomes a failed Result and
            // the failure branch below reports UNKNOWN.
            withTimeout(20_000L) {
                getSearchResults.fetchResults(request.query.text, request.layer, request.page, 20)
            }
        } catch (e: TimeoutCancellationException) {
            Result.failure(e)
        }

        // Posted once the fetch has returned or timed out, whether it succeeded or not.
        Choreographer.getInstance().postFrameCallback(FrameCallbackTask(3, histogramsManager))

        if (result.isSuccess) {
            val handled = result.getOrNull()?.let { results ->
                val status = when {
                    // Only an empty first page counts as not found. An empty later page takes the
                    // normal path, so the earlier items are kept.
                    results.totalCount == 0 && results.page == 0 -> ResultStatus.NOT_FOUND
                    else -> null
                }
                when (status) {
                    null -> {
                        var finalResults = results
                        // Later pages are appended to the stored items and deduplicated by id,
                        // keeping the first occurrence. For example, stored [a, b] plus page [b,
                        // c] gives [a, b, c].
                        if (lastResult != null && results.page != 0) {
                            val last = lastResult?.items ?: emptyList()
                            val items = results.items
                            val concatResults = last + items
                            val distinctResults = concatResults.distinctBy { it.id }

                            finalResults = SearchLayerResults(
                                page = results.page,
                                totalCount = results.totalCount,
                                items = distinctResults
                            )
                        }
                        lastResult = finalResults
                        // Runs in a new coroutine on viewModelScope rather than as a child of
                        // searchJob, so cancelling searchJob does not stop it. It waits for the
                        // first token before building items.
                        viewModelScope.launch {
                            val token = authRepository.tokenState.first()
                            val itemClickHandler = CallbackDispatcher(18, this@SearchViewModel)

                            val searchLayerResults = app.search2.SearchLayerResults(
                                finalResults.items.map {
                                    // The item id is both the display id and the user part of the
                                    // avatar path.
                                    val url = it.id
                                    SearchResultItem(
                                        id = url,
                                        image = when (it.layer) {
                                            SearchLayer.PEOPLE -> {
                                                val url = "https://people.example/api/v1/user/$url/avatar/80.jpg"
                                                // Reads the formatter's current token without
                                                // waiting, unlike the token awaited above that is
                                                // stored on each item.
                                                val token = searchLayerResultsFormatter.authRepository.tokenState.value
                                                loadedImageResource(
                                                    searchLayerResultsFormatter.context,
                                                    url,
                                                    token,
                                                )
                                            }

                                            SearchLayer.TRACKER -> AndroidDrawableResource(R.drawable.ic_search_tracker)
                                            SearchLayer.MAPS -> AndroidDrawableResource(R.drawable.ic_search_maps)
                                            SearchLayer.WIKI -> AndroidDrawableResource(R.drawable.ic_search_wiki)
                                            SearchLayer.ATUSHKA -> AndroidDrawableResource(R.drawable.ic_search_atushka)
                                        },
                                        titleMain = it.titleMain,
                                        isTitleMainStrikeout = it.isTitleMainStrikeout,
                                        titleSecondary = it.titleSecondary,
                                        description = it.description,
                                        layer = it.layer,
                                        token = token,
                                        onClick = ActionRunner(19, itemClickHandler, it)
                                    )
                                },
                                finalResults.page,
                                finalResults.totalCount
                            )

                            // Publishes the mapped items with the merged page number and total
                            // count.
                            searchLayerState.value = FailedSearchState(
                                searchLayerResults,
                                null
                            )
                        }

                    }

                    else -> {
                        searchLayerState.value = ReadySearchState(
                            null,
                            status
                        )
                    }
                }
            }

            // Both when branches yield a non-null value, so handled is null only when the
            // successful Result holds null. That case is reported as UNKNOWN.
            if (handled == null) {
                searchLayerState.value = ReadySearchState(
                    null,
                    ResultStatus.UNKNOWN
                )
            }

        } else {
            // Timeouts and other failures both show UNKNOWN. A CancellationException returned by
            // fetchResults gives null, which leaves the current state untouched.
            val errorState = when (result.exceptionOrNull()) {
                is TimeoutCancellationException -> ReadySearchState(
                    null,
                    ResultStatus.UNKNOWN
                )

                // Досрочная отмена
                is CancellationException -> null
                else -> ReadySearchState(
                    null,
                    ResultStatus.UNKNOWN
                )
            }
            errorState?.let { searchLayerState.value = it }
        }
    }

    /**
     * The old job is cancelled first, so during fast typing only the last request reaches
     * performSearch, after 300 ms of quiet. Passing immediate skips the wait.
     */
    fun startSearch(request: SearchParams, immediate: Boolean) {
        searchJob?.cancel(null)
        searchJob = viewModelScope.launch {
            if (!immediate) {
                delay(300L)
            }
            performSearch(request)
        }
    }
}
