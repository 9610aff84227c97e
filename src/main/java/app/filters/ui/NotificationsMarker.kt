package app.filters.ui

/** The notification settings screen's view model type, as the screen's host looks it up. */
interface NotificationsMarker
