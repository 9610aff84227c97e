package com.yandex.passport.internal.ui.sloth.menu

import com.yandex.passport.internal.sloth.performers.usermenu.FinisItem
import kotlinx.coroutines.flow.Flow

internal class PerformerCommandsCollector(
    private val event: Flow<FinisItem?>,
    private val activity: UserMenuActivity
) {
    /**
     * Suspends while the performer flow is collected. A non-null FinisItem finishes the menu with
     * the selected item.
     */
    suspend operator fun invoke() {
        event.collect(
            CommandCollector(
                activity = activity,
                kind = 2
            )
        )
    }
}
