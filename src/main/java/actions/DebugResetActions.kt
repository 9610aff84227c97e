package actions

/** The debug menu's reset page's view model type (app.debugmenu.DebugResetViewModel). */
interface DebugResetActions
