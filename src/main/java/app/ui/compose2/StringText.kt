package app.ui.compose2

import androidx.compose.runtime.Composable

/**
 * The string is returned as given, with no resource lookup or placeholder resolution.
 */
public data class StringText(val string: String) : TextProvider {
    @Composable
    override fun provideText(): String{
        return string
    }
}

/** A plain text as a screen's text (the `toStringWrapper()` its callers write). */
fun String.toStringWrapper(): StringText = StringText(this)
