package app.positioning

/** The positioning screen's application state that the tracker publishes; no caller reads a member of it. */
internal class AppState
