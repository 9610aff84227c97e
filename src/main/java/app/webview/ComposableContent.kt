/*
 * Provides a full-screen loading composable: a 48 dp spinner centred in a box filled with the
 * theme's background colour, plus a preview that renders the same content inside AppTheme(false).
 */
package app.webview

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.unit.dp

import app.theme.ThemeDefaults

import theme.AppTheme

// Full-screen progress indicator on the themed background.
internal val contentInstance: @Composable () -> Unit = {
    Box(
        modifier = Modifier
            .background(Color(ThemeDefaults.localColors.current.surfaces.background), RectangleShape)
            .fillMaxSize(),
        contentAlignment = Alignment.Center,
    ) {
        // The positional arguments are the modifier, a dark-grey indicator colour, a 3 dp stroke
        // and a light-grey track colour.
        CircularProgressIndicator(
            Modifier.size(48.dp),
            Color.DarkGray,
            3.dp,
            Color.LightGray,
        )
    }
}

internal val previewInstance: @Composable () -> Unit = {
    AppTheme(false) {
        contentInstance()
    }
}
