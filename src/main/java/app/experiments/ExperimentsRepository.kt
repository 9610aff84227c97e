package app.experiments

/**
 * The app's experiments. CalendarSettings receives it from the component (provider 40) and reads
 * nothing of it yet; the members the debug menu and the catalog read belong with the experiments
 * feature.
 */
class ExperimentsRepository(
    val localDataSource: ExperimentsLocalDataSource,
    val analyticsReporter: analytics.AnalyticsReporter,
)
