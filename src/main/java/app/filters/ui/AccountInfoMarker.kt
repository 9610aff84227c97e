package app.filters.ui

/** The account-info debug screen's view model type, as the screen's host looks it up. */
interface AccountInfoMarker
