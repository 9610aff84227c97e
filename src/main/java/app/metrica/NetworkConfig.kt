package app.metrica

/**
 * The app log holder of AppComponent2 (group 1, case 3) is the first commit's [NetworkModule]: the
 * graph builds it under this name from the HTTP log cache, the web view reads it as NetworkModule.
 */
typealias NetworkConfig = NetworkModule
