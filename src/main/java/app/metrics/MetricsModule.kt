package app.metrics

import analytics.AnalyticsReporter
import devtools.ReporterConfig
import org.koin.dsl.module

/** The analytics reporter the services report through; its events go to the analytics sink. */
val metricsModule = module {
    single { ReporterConfig() }
    single { AnalyticsReporter(get(), get()) }
}
