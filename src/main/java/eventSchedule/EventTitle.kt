/*
 * Shows an event title as one line of primary-colored body text, reading the string from the
 * provider and the color from the theme's current local colors.
 */
package eventSchedule

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.theme.ThemeDefaults
import app.theme.Typography
import app.ui.compose2.TextProvider

object EventTitle {

    /**
     * As an invoke operator, this lets callers write EventTitle(title) as if calling a function.
     */
    @Composable
    operator fun invoke(
        title: TextProvider
    ) {
        val text = title.provideText()
        val colors = ThemeDefaults.localColors.current

        // A long title is cut to one line ending in an ellipsis, and 12 dp stays free after its
        // end edge.
        Text(
            text = text,
            style = Typography.bodyLargeMediumText,
            color = colors.textColors.primary,
            modifier = Modifier.padding(end = 12.dp),
            overflow = TextOverflow.Ellipsis,
            maxLines = 1
        )
    }
}
