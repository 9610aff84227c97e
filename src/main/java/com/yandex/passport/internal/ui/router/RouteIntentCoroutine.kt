package com.yandex.passport.internal.ui.router

import kotlinx.coroutines.CoroutineScope

/**
 * Hands the activity's current intent to the lazily held global router.
 */
internal suspend fun CoroutineScope.routeIntent(activity: GlobalRouterActivity) {
    activity.globalRouter.value.handleIntent(activity.intent)
}
