/*
 * Waits for the delay built by durationOf, then logs when logging is enabled and recreates the
 * activity.
 */
package com.yandex.passport.internal.ui.router

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import app.logging.PassportLog
import time.durationOf
import java.util.concurrent.TimeUnit

internal suspend fun CoroutineScope.recreateActivity(activity: GlobalRouterActivity) {
    delay(TimeUnit.MILLISECONDS.toMillis(durationOf(0, 0, 0, 50)))
    // Skips recreation if the scope was cancelled during the wait.
    if (isActive) {
        if (PassportLog.isEnabled()) {
            PassportLog.log(2, null, 8, "Manually recreating activity")
        }
        activity.recreate()
    }
}
