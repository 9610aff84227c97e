/*
 * Composable extension on M_2 that only calls j on the screen.
 */
package app.launch

import androidx.compose.runtime.Composable
import app.navigation.Screen
import sb.M_2

@Composable
fun M_2.AnimatedNavHostRenderer(screen: Screen) {
    screen.j();
}
