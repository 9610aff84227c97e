package dg

/** The error reporting settings of the DI graph (AppComponent2 case 93); no reader uses a member. */
class ErrorReportConfig
