/*
 * Clears the current Compose focus when invoked as a plain function.
 */
package app.ui.search

import androidx.compose.ui.focus.FocusManager

class LoseFocusFunction(private val focusManager: FocusManager) {
    operator fun invoke() {
        focusManager.clearFocus()
    }
}
