package com.yandex.passport.internal.sloth.performers.almevo

import kotlinx.coroutines.flow.MutableSharedFlow

/**
 * Carries the events of the web card's page (popup size, change of password) to the web card
 * screen.
 */
internal class AlmeVoEventSender {
    val events = MutableSharedFlow<StoreLifecycleTask>()
}
