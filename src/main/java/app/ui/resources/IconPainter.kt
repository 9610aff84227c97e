package app.ui.resources

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.painter.Painter
import app.ui.compose2.StyledRenderer

/** The painter of an icon (AuthorizedImage's fallback while its picture is missing). */
@Composable
fun rememberIconPainter(icon: StyledRenderer): Painter = icon.createPainter()
