package app.console

/** The console logger of the Koin graph (AppComponent2 group 1, case 4); no reader uses a member. */
class Logger
