package com.yandex.passport.internal.ui.challenge.delete

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle

/**
 * Collection restarts each time the activity reaches CREATED and is cancelled when it drops below
 * it, so events are not handled after destruction.
 */
suspend fun DeleteForeverActivity.repeatOnCreated() {
    lifecycle.repeatOnLifecycle(Lifecycle.State.CREATED) {
        viewModel.dispatcher.collect(::handleEvent)
    }
}
