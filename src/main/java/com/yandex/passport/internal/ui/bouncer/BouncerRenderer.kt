package com.yandex.passport.internal.ui.bouncer

import com.yandex.passport.internal.ui.bouncer.model.BouncerState

/**
 * What the bouncer store renders its states through (written from its callers: the store's
 * renderStates; the activity component's renderer, BouncerSlabs, implements it).
 */
internal interface BouncerRenderer {
    suspend fun render(state: BouncerState)
}
