package Sf

import analytics.AnalyticsReporter

/** The repository over FetchDataSource (AppComponent2 case 57). */
class FetchRepository(val dataSource: FetchDataSource, val analyticsReporter: AnalyticsReporter)
