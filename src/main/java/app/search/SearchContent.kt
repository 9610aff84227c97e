/*
 * Builds the search screen from three SearchViewModel flows, collected as Compose state: the query
 * parameters, the layer's search state and the important contacts. User input goes back only
 * through the view model's handlers for text, focus, layer, contact and end of scroll. The screen
 * keeps no state of its own and redraws whenever one of those flows emits. SearchResultRow draws a
 * single result, and layerName gives each layer chip its label.
 */
package app.search

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.FilterChip
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TextField
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import app.R
import app.search2.DefaultSearchState
import app.search2.ImportantContactsWidgetDataVO
import app.search2.LoadingSearchState
import app.search2.ReadySearchState
import app.search2.ResultStatus
import app.search2.SearchItemVO
import app.theme.ThemeDefaults
import app.theme.Typography
import search.dto2.SearchLayer

/**
 * The search screen's content, laid out as the merged UI helpers' search screen of the other version
 * has it (app/ui/support/UiHelpers.searchScreen), from this view model's state: the title, the query
 * field (with a clear button unless the important contacts show) and the layer chips; then the
 * important contacts (default state; a tap opens the contact's page), a message (not found or failed), the results, or a spinner
 * while a first page loads; the last result row shown asks for the next page. Tapping the screen
 * clears the focus.
 */
@Composable
fun SearchContent(viewModel: SearchViewModel) {
    val colors = ThemeDefaults.localColors.current
    // params holds the query text and the selected layer; state is the search state, and it picks
    // which body is drawn below.
    val params by viewModel.searchState.collectAsState()
    val state by viewModel.searchLayerState.collectAsState()
    val contacts by viewModel.importantContacts.collectAsState()
    val focusManager = LocalFocusManager.current
    // The tap detector on the whole column clears focus, so the query field loses it and
    // onFocusChange receives false. Keying pointerInput on Unit keeps one detector across
    // recompositions.
    Column(
        Modifier.fillMaxSize().background(Color(colors.surfaces.background))
            .pointerInput(Unit) { detectTapGestures { focusManager.clearFocus() } },
        verticalArrangement = Arrangement.Top,
    ) {
        Text(stringResource(R.string.search_title), Modifier.padding(16.dp), color = Color(colors.textColors.primary), style = Typography.titleMedium)
        Row(Modifier.fillMaxWidth().padding(horizontal = 16.dp), verticalAlignment = Alignment.CenterVertically) {
            // The field is controlled: it shows params.query, and every edit goes to
            // onSearchTextChange, so typed text appears only once the view model publishes it
            // back. The view model's scrollState serves as the field's focus requester.
            TextField(
                params.query, viewModel::onSearchTextChange,
                Modifier.weight(1f).focusRequester(viewModel.scrollState).onFocusChanged { viewModel.onFocusChange(it.isFocused) },
                placeholder = { Text(stringResource(R.string.search_hint)) },
                singleLine = true,
            )
            // The clear button shows in every state except the default one, and it sends an empty
            // value through the same handler as typing.
            if (state !is DefaultSearchState) {
                TextButton(onClick = { viewModel.onSearchTextChange(TextFieldValue("")) }) { Text(stringResource(R.string.search_clear)) }
            }
        }
        LazyRow(Modifier.fillMaxWidth().padding(8.dp)) {
            // There is one chip per entry of importantTypes. A chip is selected when its layer
            // equals params.layer, and a click hands that layer to onLayerClick.
            items(viewModel.importantTypes) { layer ->
                FilterChip(
                    selected = layer == params.layer,
                    onClick = { viewModel.onLayerClick(layer) },
                    label = { Text(stringResource(layerName(layer))) },
                    modifier = Modifier.padding(horizontal = 4.dp),
                )
            }
        }
        // current is read once, so every branch checks the same value and smart casts apply to it.
        val current = state
        val results = current.results
        // Branches are tried in order and the first match wins. A ready state always shows its
        // message, whatever its results hold. Any other non-default state with results shows the
        // list, so a loading state whose results are not null keeps the list instead of the
        // spinner.
        when {
            current is DefaultSearchState -> LazyColumn(Modifier.fillMaxSize()) {
                // Contacts are cast to the widget data type, and null gives an empty list.
                items((contacts as ImportantContactsWidgetDataVO?)?.items ?: emptyList()) { contact ->
                    Row(Modifier.fillMaxWidth().clickable { viewModel.onContactClick(contact) }.padding(horizontal = 16.dp, vertical = 8.dp), verticalAlignment = Alignment.CenterVertically) {
                        contact.avatar.Render(Modifier.size(40.dp).clip(CircleShape), ContentScale.Crop)
                        Column(Modifier.padding(start = 12.dp)) {
                            Text(contact.fullName, color = Color(colors.textColors.primary), style = Typography.bodyMedium)
                            Text(contact.login, color = Color(colors.textColors.secondary), style = Typography.footnoteRegular)
                        }
                    }
                }
            }
            // Only NOT_FOUND gives the not-found text; every other status of a ready state shows
            // the error text.
            current is ReadySearchState -> Text(
                stringResource(if (current.status == ResultStatus.NOT_FOUND) R.string.search_not_found else R.string.search_error),
                Modifier.fillMaxWidth().padding(16.dp), color = Color(colors.textColors.secondary), style = Typography.bodyRegular,
            )
            results != null -> LazyColumn(Modifier.fillMaxSize()) {
                @Suppress("UNCHECKED_CAST")
                val items = results.items as List<SearchItemVO>
                // LaunchedEffect is keyed on items.size, so it runs once for each list length.
                // With 20 items, row 19 asks for a page. When the list grows to 40, row 39 asks
                // again, while a recomposition at the same length does not.
                itemsIndexed(items) { index, item ->
                    SearchResultRow(item)
                    // The last row shown asks for the next page.
                    if (index == items.lastIndex) LaunchedEffect(items.size) { viewModel.onScrolledToTheEnd() }
                }
            }
            // The spinner shows only for a loading state with no results, 120 dp below the top and
            // centered horizontally.
            current is LoadingSearchState -> Box(Modifier.fillMaxWidth(), contentAlignment = Alignment.TopCenter) {
                CircularProgressIndicator(Modifier.padding(top = 120.dp).size(48.dp), strokeWidth = 2.dp)
            }
        }
    }
}

/**
 * The whole row is clickable and runs the item's own onClick, and the image is cropped into a 40
 * dp circle.
 */
@Composable
private fun SearchResultRow(item: SearchItemVO) {
    val colors = ThemeDefaults.localColors.current
    Row(
        Modifier.fillMaxWidth().clickable { item.onClick() }.padding(horizontal = 16.dp, vertical = 8.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        item.image.Render(Modifier.size(40.dp).clip(CircleShape), ContentScale.Crop)
        Column(Modifier.padding(start = 12.dp)) {
            Row {
                // A main title flagged as strikeout is drawn with a line through it.
                Text(
                    item.titleMain, color = Color(colors.textColors.primary), style = Typography.bodyMedium,
                    textDecoration = if (item.isTitleMainStrikeout) TextDecoration.LineThrough else null,
                )
                // The secondary title is appended after a space, in the secondary color, only when
                // it is not empty.
                if (item.titleSecondary.isNotEmpty()) {
                    Text(" " + item.titleSecondary, color = Color(colors.textColors.secondary), style = Typography.bodyRegular)
                }
            }
            Text(item.description, color = Color(colors.textColors.secondary), style = Typography.footnoteRegular)
        }
    }
}

/**
 * The when is an expression without an else branch, so it must cover every SearchLayer entry, and
 * a new layer fails to compile until it gets a label here.
 */
private fun layerName(layer: SearchLayer): Int = when (layer) {
    SearchLayer.PEOPLE -> R.string.search_layer_people
    SearchLayer.WIKI -> R.string.search_layer_wiki
    SearchLayer.TRACKER -> R.string.search_layer_tracker
    SearchLayer.ATUSHKA -> R.string.search_layer_atushka
    SearchLayer.MAPS -> R.string.search_layer_maps
}
