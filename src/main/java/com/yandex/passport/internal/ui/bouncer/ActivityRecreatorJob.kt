package com.yandex.passport.internal.ui.bouncer

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import app.logging.PassportLog
import time.TimeSpan
import java.util.concurrent.TimeUnit

/**
 * Recreates the activity after a short delay if the scope is still active.
 */
internal class ActivityRecreatorJob(
    private val activity: BouncerActivity
) {
    suspend operator fun invoke(coroutineScope: CoroutineScope) {
        // TimeSpan.of(0, 0, 0, 50) is passed through as milliseconds, so the wait is 50 ms before
        // checking the scope.
        delay(TimeUnit.MILLISECONDS.toMillis(TimeSpan.of(0, 0, 0, 50)))
        // Skips recreation when the scope was cancelled during the delay.
        if (coroutineScope.isActive) {
            PassportLog.d { "Manually recreating activity" }
            activity.recreate()
        }
    }
}
