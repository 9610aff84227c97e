/*
 * Collects the start effect flow with CommandCollector's kind 0 branch, which reports every effect
 * as unsupported; invoke suspends until collection ends.
 */
package com.yandex.passport.internal.ui.sloth.menu

import com.yandex.passport.sloth.SlothEffect
import kotlinx.coroutines.flow.Flow

internal class StartCommandsCollector(
    private val event: Flow<SlothEffect>,
    private val activity: UserMenuActivity
) {
    suspend operator fun invoke() {
        event.collect(
            CommandCollector(
                activity = activity,
                kind = 0
            )
        )
    }
}
