package app.ui.compose2

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalConfiguration
import java.time.format.TextStyle

/** A month's name, [index] from 0 (January), in the language the app is shown in. */
data class Month(val index: Int) : TextProvider {
    @Composable
    override fun provideText(): String =
        java.time.Month.of(index + 1).getDisplayName(TextStyle.FULL, LocalConfiguration.current.locales[0])
}
