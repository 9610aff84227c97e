package e9

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.R
import app.content.FeatureRepository
import app.content.SerializedContent
import app.download.DownloadManager2
import app.download.RefreshJob
import app.links.TripCardAction
import app.links.TripCardBuilder
import app.model.ChunkSerializer
import app.model.TripsResponse
import app.model.toTrips
import app.model2.WidgetId
import app.navigation.TripLinkCallback
import app.quarirel.QuariRelStorage
import app.scope.AppScope
import app.theme.ThemeDefaults
import app.theme.Typography
import approvals.ApprovalsContentSerializer
import approvals.TripRoute
import approvals.TripWrapper
import kotlinx.datetime.Clock
import org.koin.core.context.GlobalContext
import trip.TripStatus
import trip.model.TripDomain

/**
 * The home tab's dashboard: the tab's title, then the approvals card from the home layout's tray
 * feature (the open tasks of the approvals system, of absences and of electronic documents), once
 * the feature repository has a value for it; tapping the card passes its feature to [Content]'s
 * onClick. Then a card for each trip of the trips feature (its cities, its days, whether it starts
 * soon or may be rated); tapping one runs the first commit's TripCardAction, which opens the
 * trip's documents.
 */
object EvdeBexComponent {
    private val approvals = SerializedContent(ApprovalsContentSerializer, "tray")
    private val trips = SerializedContent(ChunkSerializer, "trips")

    @JvmStatic
    @Composable
    fun Content(onClick: (Any?) -> Unit) {
        val colors = ThemeDefaults.localColors.current
        val repository = remember { GlobalContext.get().get<FeatureRepository>() }
        // The set form: its first emission is the cache's, empty before the first load.
        val values by remember(repository) { repository.observeFeatures(setOf(approvals, trips), false) }.collectAsState(emptyMap())
        Column(Modifier.fillMaxSize().background(Color(colors.surfaces.background))) {
            Text(stringResource(R.string.main_tab_home), Modifier.padding(16.dp), color = Color(colors.textColors.primary), style = Typography.titleMedium)
            val wrapper = values[WidgetId(approvals.name)] as? TripWrapper
            if (wrapper != null) {
                ApprovalsCard(wrapper.route) { onClick(approvals) }
            }
            val response = values[WidgetId(trips.name)] as? TripsResponse
            if (response != null) {
                TripCards(response)
            }
        }
    }

    @Composable
    private fun TripCards(response: TripsResponse) {
        val koin = remember { GlobalContext.get() }
        val builder = remember { koin.get<TripCardBuilder>() }
        val now = remember(response) { Clock.System.now() }
        val shown = remember(response) { response.toTrips(now) }
        // The shown trips' documents are fetched in the background for the trip documents screen.
        LaunchedEffect(shown) {
            val downloads = koin.get<DownloadManager2>()
            for (trip in shown) koin.get<AppScope>().launch { RefreshJob(downloads, trip.tripID, trip.documents).run(this) }
        }
        val callback = remember { TripLinkCallback(koin.get()) }
        val english = remember { koin.get<QuariRelStorage>().useAlternate() }
        for (trip in shown) {
            TripCard(trip, builder.computeStatus(trip, now), english, TripCardAction(callback, trip, builder, now))
        }
    }

    @Composable
    private fun TripCard(trip: TripDomain, status: TripStatus, english: Boolean, onTap: () -> Unit) {
        val colors = ThemeDefaults.localColors.current
        Column(Modifier.fillMaxWidth().clickable(onClick = onTap).padding(horizontal = 16.dp, vertical = 12.dp)) {
            Text(trip.cities.joinToString(" – ") { if (english) it.nameEn else it.nameRu }, color = Color(colors.textColors.primary), style = Typography.bodyMedium)
            Text("${trip.from} – ${trip.to}", color = Color(colors.textColors.secondary), style = Typography.bodyMedium)
            if (status == TripStatus.IS_STARTING_SOON) {
                Text(stringResource(R.string.trip_starting_soon), color = Color(colors.textColors.primary), style = Typography.bodyMedium)
            } else if (status == TripStatus.RATE) {
                Text(stringResource(R.string.trip_rate), color = Color(colors.textColors.primary), style = Typography.bodyMedium)
            }
        }
    }

    @Composable
    private fun ApprovalsCard(result: TripRoute, onTap: () -> Unit) {
        val colors = ThemeDefaults.localColors.current
        Column(Modifier.fillMaxWidth().clickable(onClick = onTap).padding(horizontal = 16.dp, vertical = 12.dp)) {
            Text(stringResource(R.string.home_approvals), color = Color(colors.textColors.primary), style = Typography.bodyMedium)
            CountRow(stringResource(R.string.home_approvals_tasks), result.start)
            CountRow(stringResource(R.string.home_approvals_absences), result.end)
            // The documents' part may be absent from the widget's data.
            val documents = result.point
            if (documents != null) {
                CountRow(stringResource(R.string.home_approvals_documents), documents.index)
            }
        }
    }

    @Composable
    private fun CountRow(label: String, count: Int) {
        val colors = ThemeDefaults.localColors.current
        Row(Modifier.fillMaxWidth().padding(top = 4.dp)) {
            Text("$label: $count", color = Color(colors.textColors.secondary), style = Typography.bodyMedium)
        }
    }
}
