package app.navhost

import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveableStateHolder
import androidx.compose.ui.Modifier
import sb.NavController
import sb.t_2

/** What a nav host's content is drawn in: the backstack entry on top. */
class NavHostScope(val entry: t_2<*>)

/**
 * Draws the destination on top of the controller's backstack with content. Each entry keeps its
 * saved state while it stays on the backstack; the state of entries that left it is dropped.
 */
@Composable
fun <T> NavHost(controller: NavController<T>, modifier: Modifier = Modifier, content: @Composable NavHostScope.(T) -> Unit) {
    val entries = controller.a().entries
    val holder = rememberSaveableStateHolder()
    val seen = remember { mutableSetOf<String>() }
    LaunchedEffect(entries) {
        val ids = entries.map { it.id.a }.toSet()
        (seen - ids).forEach { holder.removeState(it) }
        seen.retainAll(ids)
    }
    val entry = entries.lastOrNull() ?: return
    seen += entry.id.a
    Box(modifier) {
        holder.SaveableStateProvider(entry.id.a) {
            NavHostScope(entry).content(entry.destination)
        }
    }
}
