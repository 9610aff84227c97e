/*
 * Collects the sloth message flow with CommandCollector's result-message branch; invoke suspends
 * until that flow completes or the caller is cancelled.
 */
package com.yandex.passport.internal.ui.sloth.menu

import com.yandex.passport.sloth.SlothMessage
import kotlinx.coroutines.flow.Flow

internal class ResultCommandsCollector(
    private val event: Flow<SlothMessage>,
    private val activity: UserMenuActivity
) {
    suspend operator fun invoke() {
        event.collect(
            CommandCollector(
                activity = activity,
                kind = 1
            )
        )
    }
}
