/*
 * Shows the absence type picker: a title, then a lazily built list of the types GapScreenModel
 * holds for the given login, each row with its icon and title. A tap runs that type's own handler.
 * While the model's progress flag is set, a progress indicator sits above the list, so the list
 * stays visible and tappable under it.
 */
package app.calendar.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.R
import app.gap.GapScreenModel
import org.koin.androidx.compose.koinViewModel
import org.koin.core.parameter.parametersOf

/**
 * The absence type picker (GapList's content, the gap/create link's screen):
 * GapScreenModel's types for [personLogin], each row its icon and title; a progress once a tap takes
 * long.
 */
@Composable
fun CalendarContent(personLogin: String?) {
    // The login is passed as the view model's parameter, so the model is built for that person; a
    // null login is passed on unchanged.
    val model = koinViewModel<GapScreenModel> { parametersOf(personLogin) }
    val types = model.gapListState.collectAsState().value
    val progress = model.progressState.collectAsState().value
    Column(Modifier.fillMaxSize()) {
        Text(
            stringResource(R.string.gap_type_picker_title),
            style = MaterialTheme.typography.titleLarge,
            modifier = Modifier.padding(16.dp),
        )
        // The indicator is added above the list rather than in its place, so the types stay on
        // screen while it shows.
        if (progress) {
            Box(Modifier.fillMaxWidth(), contentAlignment = Alignment.Center) { CircularProgressIndicator() }
        }
        LazyColumn(Modifier.fillMaxSize()) {
            items(types) { type ->
                Row(
                    Modifier.fillMaxWidth().clickable { type.onTap.invoke() }.padding(horizontal = 16.dp, vertical = 14.dp),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    // Each icon is fitted into a fixed 24dp square with a 12dp gap before the
                    // title, so icons of any size keep the rows aligned.
                    type.icon.Render(Modifier.padding(end = 12.dp).size(24.dp), ContentScale.Fit)
                    Text(type.title.resolve())
                }
            }
        }
    }
}
