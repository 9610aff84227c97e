package app.launch

/**
 * The app-log writer service (AppComponent2 index 24, AppDependencies.appLogWritterServiceProvider);
 * registered as a Koin single, no member of it is read.
 */
class AppLogWriter
