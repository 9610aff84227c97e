/*
 * Gives a nav host one composable lambda that draws a home tab by calling that tab's render.
 */
package app.home

import androidx.compose.runtime.Composable
import app.navhost.NavHostScope
import app.navigation.HomeTab

object NavHostTabContent {
    val content: @Composable NavHostScope.(HomeTab) -> Unit = { tab ->

        tab.render()
    }

}
