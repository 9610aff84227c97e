package listitems

import androidx.compose.runtime.Composable
import app.filters.ui.Content
import app.navigation.SessionLogger

/**
 * The settings host's pages: the settings page itself (ROOT, where the host's stack starts) and
 * those it pushes (the debug menu's ClickAction pushes them; the settings deep link opens ABOUT,
 * NOTIFICATIONS or EXPERIMENTS).
 */
enum class ExportModes : SessionLogger {
    ROOT,
    NOTIFICATIONS,
    TIMEZONES,
    CLEAR,
    ABOUT,
    EXPERIMENTS,
    CUSTOM_HOSTS,
    TOKENS,
    LOGS;

    @Composable
    override fun render() = Content()
}

/** The settings pages under the name the graph gives the host's first page (ComponentProvider 42). */
typealias Routes = ExportModes
