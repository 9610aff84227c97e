package listitems

/**
 * The settings host's pages (the debug menu's ClickAction pushes them; the settings deep link
 * opens ABOUT, NOTIFICATIONS or EXPERIMENTS).
 */
enum class ExportModes {
    /** The settings list itself, where the settings tab's stack starts (ComponentProvider case 42). */
    ROOT,
    NOTIFICATIONS,
    TIMEZONES,
    CLEAR,
    ABOUT,
    EXPERIMENTS,
    CUSTOM_HOSTS,
    TOKENS,
    LOGS,
}
