package app.settings2

/**
 * The debug-build marker that AppComponent2 builds at index 20 (debugBuildProvider) and that the
 * Koin start-up module registers as a single; nothing reads a member of it.
 */
class Storage
