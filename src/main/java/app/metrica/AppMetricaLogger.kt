package app.metrica

/** The analytics sender that the Koin graph hands out (AppComponent2 case 12); no reader uses a member. */
class AppMetricaLogger
