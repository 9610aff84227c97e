package ug

import app.scope.AppScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow

/** The shake detection behind the snowfall (AppComponent2 case 80; AppActivity.deferredHost). */
class AnalyticsTracker(
    val accelerationDataSource: AccelerationDataSource,
    val applicationCoroutineScope: AppScope,
) {
    /** Whether the snowfall runs: the activity fades its veil in and out with it. */
    val active = MutableStateFlow(false)

    /** The running snowfall; the home screen cancels it before it starts another. */
    var job: Job? = null

    val scope: AppScope get() = applicationCoroutineScope
    val a: AccelerationDataSource get() = accelerationDataSource
}
