/*
 * Fills the whole screen with a column on the theme's background colour. A fixed title row holding
 * the back button and the title sits at the top. The caller's content is placed below it, in the
 * same column.
 */
package screens

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.R
import app.theme.ThemeDefaults
import app.theme.Typography

/** A pushed screen: a title bar with a back button over the screen's content. */
@Composable
fun ScreenScaffold(title: String, onBackClick: () -> Unit, content: @Composable ColumnScope.() -> Unit) {
    // Colours come from the composition local, so whichever scheme AppTheme provides (light or
    // dark) decides both the background and the title colour.
    val colors = ThemeDefaults.localColors.current
    Column(Modifier.fillMaxSize().background(Color(colors.surfaces.background))) {
        Row(Modifier.fillMaxWidth().padding(horizontal = 8.dp, vertical = 8.dp), verticalAlignment = Alignment.CenterVertically) {
            TextButton(onClick = onBackClick) { Text(stringResource(R.string.screen_back)) }
            // maxLines = 1 stops a long title from wrapping and growing the bar, and the start
            // padding keeps it clear of the back button.
            Text(title, Modifier.padding(start = 8.dp), color = Color(colors.textColors.primary), maxLines = 1, style = Typography.titleMedium)
        }
        // Runs in the Column's scope, so the content can use column-only modifiers such as weight.
        content()
    }
}
