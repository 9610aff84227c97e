package app.filters.ui

/** The app-log debug screen's view model type, as the screen's host looks it up. */
interface AppLogHost
