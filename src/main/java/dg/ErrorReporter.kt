package dg

/** The error reporter of the DI graph (AppComponent2 case 82); no reader uses a member. */
class ErrorReporter
