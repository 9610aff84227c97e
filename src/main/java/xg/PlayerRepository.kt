package xg

import analytics.AnalyticsReporter

/** The player's repository (AppComponent2 case 60). */
class PlayerRepository(val remoteDataSource: PlayerRemoteDataSource, val analyticsReporter: AnalyticsReporter)
