package com.yandex.passport.internal.ui.bouncer

import app.bouncer.flow.BouncerFlowCollector
import com.yandex.passport.internal.ui.bouncer.model.BouncerStore
import mapping.WishMapper

internal class ModelFlowCollectorJob(
    private val model: BouncerStore,
    private val wishSource: WishDispatcher
) {
    suspend operator fun invoke() {
        // Collects wishes until the coroutine is cancelled, passing each to the collector built
        // from 3, a WishMapper over the current model state, and the model.
        wishSource.wishes.collect(
            BouncerFlowCollector(
                3,
                WishMapper(2, model.state),
                model
            )
        )
    }
}
