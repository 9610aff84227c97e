package app.filters.ui

/** The experiments debug screen's view model type, as the screen's host looks it up. */
interface ExperimentsHost
