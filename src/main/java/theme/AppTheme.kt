package theme

import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import app.theme.ThemeDefaults

/** The app's colours around [content]: the dark scheme when [darkTheme], else the light one. */
@Composable
fun AppTheme(darkTheme: Boolean, content: @Composable () -> Unit) {
    CompositionLocalProvider(ThemeDefaults.localColors provides if (darkTheme) ThemeDefaults.dark else ThemeDefaults.light, content = content)
}
