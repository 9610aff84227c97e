/*
 * Supplies nav host content that draws whichever ExportModes screen it receives by calling its
 * Content in that scope.
 */
package app.filters.ui

import androidx.compose.runtime.Composable
import app.navhost.NavHostScope as AnimatedNavHostScope
import listitems.ExportModes

internal val navHostScreenContent: @Composable AnimatedNavHostScope.(ExportModes) -> Unit = { screen ->
    screen.Content()
}
