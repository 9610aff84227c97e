/*
 * Supplies the login button's row content as a composable lambda that reads the localized label,
 * the body-large-medium style and the theme's primary text color, then draws one centered text
 * with 20 dp horizontal padding.
 */
package app.login

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.res.stringResource
import app.theme.ThemeDefaults
import app.theme.Typography
import ui.UiResources

// Content of the login button
object LoginButtonContent {
    /**
     * Held as a value, not a function, so callers can pass it straight into a RowScope content
     * slot.
     */
    val instance: @Composable RowScope.() -> Unit = {
        val text = stringResource(UiResources.loginButtonText.textId);
        val textStyle = Typography.bodyLargeMedium
        val colors = ThemeDefaults.localColors.current
        val textColor = Color(colors.textColors.primary)
        Text(
            text = text,
            modifier = Modifier.padding(horizontal = 20.dp),
            style = textStyle,
            color = textColor,
            textAlign = TextAlign.Center,
        )
    }
}
