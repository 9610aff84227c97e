package ug

import app.scope.AppScope

/** The shake detection behind the snowfall (AppComponent2 case 80; AppActivity.deferredHost). */
class AnalyticsTracker(
    val accelerationDataSource: AccelerationDataSource,
    val applicationCoroutineScope: AppScope,
)
