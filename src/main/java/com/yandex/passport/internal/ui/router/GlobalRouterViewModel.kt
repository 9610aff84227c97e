package com.yandex.passport.internal.ui.router

import android.content.Intent
import androidx.lifecycle.ViewModel
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.receiveAsFlow

/**
 * The global router of [GlobalRouterActivity]: turns the intent that RouterIntentFactory built into
 * a route (RouteData: the road sign, the intent's extras and the result correction), or into
 * NoOpRouter when the intent names no road sign (the route is cancelled).
 */
class GlobalRouterViewModel : ViewModel() {

    private val routeChannel = Channel<RouterCallback>(Channel.BUFFERED)

    /** Each route once, to the activity that collects it (ActivityTaskCoroutine). */
    val routes: Flow<RouterCallback> = routeChannel.receiveAsFlow()

    suspend fun handleIntent(intent: Intent) {
        val extras = intent.extras
        val roadSign = extras?.getString("ROAD_SIGN_EXTRA")
        routeChannel.send(
            if (extras == null || roadSign == null) NoOpRouter.instance
            else RouteData(RoadSign.valueOf(roadSign), extras, extras.getString("CORRECTION_EXTRA"))
        )
    }
}
