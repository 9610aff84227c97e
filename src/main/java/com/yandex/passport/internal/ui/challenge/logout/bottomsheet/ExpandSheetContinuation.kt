/*
 * Waits for a delay built by DurationFactory, then calls C(3) on the binding's bottomSheetBehavior
 * and adds bottomSheetCallback to its W collection only if it is absent, so repeated calls
 * register it once.
 */
package com.yandex.passport.internal.ui.challenge.logout.bottomsheet

import time.DurationFactory
import kotlinx.coroutines.delay
import java.util.concurrent.TimeUnit

internal suspend fun LogoutBottomSheetActivity.expandSheet() {
    delay(TimeUnit.MILLISECONDS.toMillis(DurationFactory.create(0, 0, 0, 100)))
    val behavior = binding.bottomSheetBehavior
    // 3 is the expanded state
    behavior.C(3)
    val callback = bottomSheetCallback
    val callbacks = behavior.W
    if (!callbacks.contains(callback)) {
        callbacks.add(callback)
    }
}
