package app.metrica

/** AppComponent2's settings module (its first constructor argument); the graph reads nothing of it. */
class AppConfig
