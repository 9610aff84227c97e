package app.navigation

/**
 * The name the settings host's model gives the destination that its stack starts at: the type
 * [ScreenModel] takes for a single first entry.
 */
typealias ScreenKey = SessionLogger
