package com.yandex.passport.internal.ui.bouncer.loading

import app.sync2.EventCollector
import kotlinx.coroutines.flow.SharedFlow

/**
 * Forwards each event from the shared flow to the presenter. Collecting a SharedFlow never
 * completes, hence the Nothing return type.
 */
class LoadingEffectCollector(
    private val flow: SharedFlow<*>,
    private val binder: LoadingPresenter
) {
    suspend operator fun invoke(): Nothing = flow.collect(
        EventCollector(binder)
    )
}
