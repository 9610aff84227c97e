package app.navigation

/**
 * The name the settings host's model gives the page that its stack starts at (a settings page).
 */
typealias ScreenKey = listitems.ExportModes
