package trip

import analytics.AnalyticsReporter
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.download.DownloadJob
import app.download.DownloadManager2
import app.download.TripStore
import app.links.ByteSizeFormatter
import app.navigation.Router
import app.text.StringWrapper
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import status.StatusItem
import status.StatusScreenModel
import trip.model.Document
import trip.model.FailedDocument
import trip.model.LocalDocument
import trip.model.PendingDocument
import trip.model.RemoteDocument

/**
 * The trip documents screen (deep link trip_documents/ID; DefinitionFunction case 8, parameters trip
 * id and back action; the screen's title bar reads it as status.StatusViewModel): the trip's
 * documents as the download manager holds them (those stored on the device first), one row each.
 * A failed download is tried again on tap; a stored one is handed to [openFile] for the activity.
 */
class TripDocumentsViewModel(
    val router: Router,
    val byteSizeFormatter: ByteSizeFormatter,
    val downloads: DownloadManager2,
    val store: TripStore,
    val analyticsReporter: AnalyticsReporter,
    val tripId: Int,
    private val onBack: () -> Unit,
) : ViewModel(), StatusScreenModel {

    override fun onBackClick() = onBack()

    val openFile = MutableSharedFlow<LocalDocument>(extraBufferCapacity = 1)

    val items: StateFlow<List<StatusItem>> = downloads.stateEmitter
        .map { trips -> trips[tripId].orEmpty().map(::row) }
        .stateIn(viewModelScope, SharingStarted.Eagerly, emptyList())

    init {
        viewModelScope.launch {
            val stored = store.loadTrip(tripId)
            // A refresh that already published the trip keeps its (newer) list.
            downloads.stateFlow.update { if (tripId in it) it else it + (tripId to stored) }
        }
    }

    private fun row(document: Document): StatusItem {
        val (state, size) = when (document) {
            is PendingDocument -> LoadState.Loading to null
            is FailedDocument -> LoadState.Error to null
            is RemoteDocument -> LoadState.Loading to document.size
            is LocalDocument -> LoadState.Done to document.size
        }
        val subtitle = size?.let { ByteSizeFormatter.formatBytes(it) } ?: document.extension
        return StatusItem(StringWrapper(document.name), StringWrapper(subtitle), state) {
            when (document) {
                is FailedDocument -> viewModelScope.launch { DownloadJob(downloads, tripId, document).run() }
                is LocalDocument -> openFile.tryEmit(document)
                else -> Unit
            }
        }
    }
}
