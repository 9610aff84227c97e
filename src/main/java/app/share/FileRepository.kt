package app.share

import androidx.compose.ui.graphics.Color
import kotlinx.coroutines.flow.MutableStateFlow

/** The colour of the system bars while an onboarding is shown; null for the theme's own. */
class FileRepository {
    val barColor = MutableStateFlow<Color?>(null)
    val state: MutableStateFlow<Color?> get() = barColor
}
