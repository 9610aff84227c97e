package app.filters.ui

/** The custom-hosts debug screen's view model type, as the screen's host looks it up. */
interface FilterHost
