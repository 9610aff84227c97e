package app.metrica

/** The network module's holder of the HTTP log cache (AppComponent2 group 1, case 3). */
class NetworkConfig(val httpCache: HttpCache)
