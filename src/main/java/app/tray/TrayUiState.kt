package app.tray

import app.ui.compose2.TextProvider

/** The tray screen: its title and the sections of tasks, one per service. */
data class TrayUiState(val header: TextProvider, val sections: List<TrayListSectionVO>)
