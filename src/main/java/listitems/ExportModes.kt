package listitems

/**
 * The settings host's pages (the debug menu's ClickAction pushes them; the settings deep link
 * opens ABOUT, NOTIFICATIONS or EXPERIMENTS).
 */
enum class ExportModes {
    NOTIFICATIONS,
    TIMEZONES,
    CLEAR,
    ABOUT,
    EXPERIMENTS,
    CUSTOM_HOSTS,
    TOKENS,
    LOGS,
}
