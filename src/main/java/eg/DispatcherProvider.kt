package eg

/** The dispatcher provider of the DI graph (AppComponent2 group 1, case 0); no reader uses a member. */
class DispatcherProvider
