/*
 * A text resolved only during composition, so it can follow the current locale.
 */
package app.ui.compose2

import androidx.compose.runtime.Composable

interface TextProvider {
    @Composable
    fun provideText(): String
}
