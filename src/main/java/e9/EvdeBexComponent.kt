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
import app.theme.ThemeDefaults
import app.theme.Typography
import approvals.ApprovalsContentSerializer
import approvals.TripRoute
import approvals.TripWrapper
import org.koin.core.context.GlobalContext

/**
 * The home tab's dashboard: the tab's title, then the approvals card from the home layout's tray
 * feature (the open tasks of the approvals system, of absences and of electronic documents), once
 * the feature repository has a value for it; tapping the card passes its feature to [Content]'s
 * onClick.
 */
object EvdeBexComponent {
    private val approvals = SerializedContent(ApprovalsContentSerializer, "tray")

    @JvmStatic
    @Composable
    fun Content(onClick: (Any?) -> Unit) {
        val colors = ThemeDefaults.localColors.current
        val repository = remember { GlobalContext.get().get<FeatureRepository>() }
        // The set form: its first emission is the cache's, empty before the first load.
        val values by remember(repository) { repository.observeFeatures(setOf(approvals), false) }.collectAsState(emptyMap())
        Column(Modifier.fillMaxSize().background(Color(colors.surfaces.background))) {
            Text(stringResource(R.string.main_tab_home), Modifier.padding(16.dp), color = Color(colors.textColors.primary), style = Typography.titleMedium)
            val wrapper = values.values.firstOrNull() as? TripWrapper
            if (wrapper != null) {
                ApprovalsCard(wrapper.route) { onClick(approvals) }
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
