package app.filters.ui

/** The settings page's view model type (app.debugmenu.SettingsViewModel), as its host looks it up. */
interface ViewModelMarker
