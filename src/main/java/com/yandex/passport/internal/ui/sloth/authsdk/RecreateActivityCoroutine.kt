/*
 * Waits for a delay built by DurationFactory, then recreates the activity if the scope is still
 * active, logging the step when logging is enabled.
 */
package com.yandex.passport.internal.ui.sloth.authsdk

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import app.logging.PassportLog
import time.DurationFactory
import java.util.concurrent.TimeUnit

internal suspend fun CoroutineScope.recreateActivity(activity: AuthSdkSlothActivity) {
    val relaunchDelay = DurationFactory.create(0, 0, 0, 50)
    // delay is cancellable, so a cancellation during the wait throws before recreate is reached.
    delay(TimeUnit.MILLISECONDS.toMillis(relaunchDelay))
    if (isActive) {
        if (PassportLog.logger.isEnabled()) {
            PassportLog.log(2, null, 8, "Manually recreating activity")
        }
        activity.recreate()
    }
}
