package app.navigation

/** The main screen's tabs, in the tab bar's order; a tab's name keys its screen stack. */
enum class HomeTab {
    Home,
    Search,
    Calendar,
    Services,
    Settings,
}
