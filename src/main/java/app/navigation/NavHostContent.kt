/*
 * Composable entry that draws a screen through its own render.
 */
package app.navigation

import androidx.compose.runtime.Composable
import app.navigation2.Screen

object NavHostContent {

    @Composable
    operator fun invoke(screen: Screen) {
        screen.render()
    }
}
