/*
 * Row content lambda that draws one centered label from a string resource in the theme's primary
 * text color, with 20dp side padding; EditGapBody uses it as the content of the second button,
 * which it shows only for existing gaps and which calls onDelete.
 */
package app.screen

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.R
import app.theme.LocalColors
import app.theme.Typography

val ButtonText: @Composable RowScope.() -> Unit = {
    Text(
        text = stringResource(R.string.ui_options_do_update),
        modifier =
           Modifier.padding(
               horizontal = 20.dp
           ),
        color = LocalColors.current.textColors.primary,
        textAlign = TextAlign.Center,
        style = Typography.bodyMedium
    )
}
