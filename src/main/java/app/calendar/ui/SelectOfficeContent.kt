/*
 * Shows the office chooser for a login: a title, then one of three bodies chosen by the view
 * model's state. A GapListUpdate lists its OfficeItem2 entries, and each tap passes the office's
 * id to that office's own click handler. A GapSelectedAction shows a title, a message and one
 * action button. Any other state shows a centred progress indicator.
 */
package app.calendar.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.R
import app.gap.SelectOfficeViewModel
import app.norvalio.GapListUpdate
import app.norvalio.GapSelectedAction
import app.norvalio.OfficeItem2
import org.koin.androidx.compose.koinViewModel
import org.koin.core.parameter.parametersOf

/**
 * The select-office screen (SelectOffice's content): the offices of [login] from
 * SelectOfficeViewModel, each row choosing its office; while they load a progress, after a failed
 * load the error with its retry.
 */
@Composable
fun CalendarContent(login: String) {
    // The login is the view model's parameter, so each login gets a model built for it.
    val viewModel = koinViewModel<SelectOfficeViewModel> { parametersOf(login) }
    val state = viewModel.stateView.collectAsState().value
    Column(Modifier.fillMaxSize()) {
        Text(
            stringResource(R.string.select_office_title),
            style = MaterialTheme.typography.titleLarge,
            modifier = Modifier.padding(16.dp),
        )
        // Only the two named state types get their own content; every other value falls to the
        // progress branch.
        when (state) {
            is GapListUpdate -> LazyColumn(Modifier.fillMaxSize()) {
                // filterIsInstance drops entries of other types from gaps, so a list with no
                // OfficeItem2 shows an empty list rather than the progress indicator.
                items(state.gaps.filterIsInstance<OfficeItem2>()) { office ->
                    Text(
                        office.title.string,
                        modifier = Modifier
                            .fillMaxWidth()
                            .clickable { office.onClick.invoke(office.officeId) }
                            .padding(horizontal = 16.dp, vertical = 14.dp),
                    )
                    // A divider follows each row, the last one included.
                    HorizontalDivider()
                }
            }
            is GapSelectedAction -> Column(
                Modifier.fillMaxSize().padding(16.dp),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                Text(state.gap.title.resolve(), style = MaterialTheme.typography.titleMedium)
                Text(state.gap.message.resolve(), modifier = Modifier.padding(vertical = 8.dp))
                // The button always shows, but when actionButton is null a tap does nothing.
                Button(onClick = { state.gap.actionButton?.invoke() }) { Text(state.gap.actionText.resolve()) }
            }
            else -> Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
                CircularProgressIndicator()
            }
        }
    }
}
