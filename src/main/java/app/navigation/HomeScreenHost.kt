package app.navigation

/** A view model that hosts a stack of screens under the main screen. */
interface HomeScreenHost
