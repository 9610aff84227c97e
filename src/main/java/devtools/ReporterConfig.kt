package devtools

/**
 * The analytics SDK's set-up. AnalyticsReporter takes it so that it is built only once the SDK
 * is activated; it reads nothing from it.
 */
class ReporterConfig
