package com.yandex.passport.internal.sloth.performers.usermenu

import kotlinx.coroutines.flow.MutableSharedFlow

/**
 * Carries the items the user picks in the web user menu to the menu screen.
 */
internal class UserMenuEventSender {
    val events = MutableSharedFlow<FinisItem>(replay = 1)
}
