package com.yandex.passport.internal.ui.bouncer

import com.yandex.passport.internal.ui.bouncer.model.BouncerStore

internal class ModelFlowCollectorJob(
    private val model: BouncerStore,
    private val wishSource: WishDispatcher
) {
    suspend operator fun invoke() {
        // Collects wishes until the coroutine is cancelled, mapping each against the model's current
        // state to the action it asks for and handing that to the model.
        wishSource.wishes.collect { wish -> model.mapWish(wish)?.let { model.wishes.emit(it) } }
    }
}
