/*
 * Renders the status items as a lazily composed column that fills its parent. Rows are built only
 * as they scroll into view. Text colours and styles come from the theme's composition local and
 * the app typography.
 */
package status

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.theme.ThemeDefaults
import app.theme.Typography

/**
 * The status list (the trip documents screen's body): one row per item, its title and subtitle, a
 * spinner while it loads; a tap runs the item's action.
 */
@Composable
fun StatusList(items: List<StatusItem>) {
    val colors = ThemeDefaults.localColors.current
    LazyColumn(Modifier.fillMaxSize()) {
        // No key is given, so rows are identified by position and a reordered list recomposes by
        // index.
        items(items) { item ->
            Row(
                Modifier.fillMaxWidth().clickable(onClick = item.onTap).padding(horizontal = 20.dp, vertical = 10.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // Only the Loading state draws the 44 dp spinner. Any other state draws no icon,
                // so the text column starts 16 dp from the row's padding instead of after the
                // spinner.
                if (item.state == StatusState.Loading) {
                    CircularProgressIndicator(Modifier.size(44.dp), color = Color(colors.textColors.primary))
                }
                // weight(1f) lets the text column take whatever width the spinner leaves, so
                // maxLines = 1 cuts long texts at the row's end.
                Column(Modifier.padding(start = 16.dp).weight(1f)) {
                    // resolve is read during composition, so resource-backed titles follow the
                    // current locale.
                    Text(item.title.resolve(), color = Color(colors.textColors.primary), maxLines = 1, style = Typography.bodyMedium)
                    Text(item.subtitle.resolve(), color = Color(colors.textColors.secondary), maxLines = 1, style = Typography.footnoteRegular)
                }
            }
        }
    }
}
