/*
 * Waits a short fixed delay, then recreates the activity if the given scope is still active,
 * logging first when logging is enabled.
 */
package com.yandex.passport.internal.ui.sloth.almevo

import java.util.concurrent.TimeUnit
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import app.logging.PassportLog
import time.DurationFactory

internal class RecreateActivityDelayedCoroutine(
    val scope: CoroutineScope,
    val activity: AlmeVoSlothActivity
) {
    suspend operator fun invoke() {
        delay(TimeUnit.MILLISECONDS.toMillis(DurationFactory.of(0, 0, 0, 50)))
        // This checks the passed scope, not the calling coroutine, so cancelling that scope during
        // the delay skips recreation.
        if (scope.isActive) {
            if (PassportLog.logger.isEnabled) {
                PassportLog.logTagged(2, null, 8, "Manually recreating activity")
            }
            activity.recreate()
        }
    }
}
