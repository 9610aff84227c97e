package com.yandex.passport.internal.sloth.performers.usermenu

import kotlinx.coroutines.flow.MutableSharedFlow

/**
 * Carries the items the user picks in the web user menu to the menu screen open at the time (no
 * replay: the sender lives as long as the process, and a menu opened later waits for its own pick).
 */
internal class UserMenuEventSender {
    val events = MutableSharedFlow<FinisItem>()
}
