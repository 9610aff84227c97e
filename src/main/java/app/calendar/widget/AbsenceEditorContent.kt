package app.calendar.widget

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.absence.AbsenceType
import app.gap.GapEditViewModel
import app.norvalio.ChiefSelectedEvent
import app.norvalio.EditItem
import app.norvalio.Loaded
import app.screen.EditGapBody
import org.koin.androidx.compose.koinViewModel
import org.koin.core.parameter.parametersOf

/**
 * The absence editor's screen (EditGap's content): the GapEditViewModel of this
 * absence ([gapId], or a new one of [gapType] for [personLoginToCreateGap]) drawn by EditGapBody
 * once its form is loaded (the title's icon, the form, the buttons); a progress while it loads and
 * the message of a failed load with its retry.
 */
@Composable
fun CalendarWidgetContent(gapType: AbsenceType?, gapId: Int?, personLoginToCreateGap: String?) {
    val viewModel = koinViewModel<GapEditViewModel> { parametersOf(gapType, gapId, personLoginToCreateGap) }
    when (val state = viewModel.state.collectAsState().value) {
        is Loaded -> Scaffold(
            topBar = {
                Row(Modifier.padding(16.dp), verticalAlignment = Alignment.CenterVertically) {
                    EditGapBody(0, state.content)
                    Text(state.content.title.text.provideText(), style = MaterialTheme.typography.titleLarge)
                }
            },
            bottomBar = { EditGapBody(1, state.content) },
        ) { padding ->
            Column(Modifier.padding(padding)) { EditGapBody(2, state.content) }
        }
        is ChiefSelectedEvent -> EditItem(state.chief)
        else -> Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) { CircularProgressIndicator() }
    }
}
