/*
 * Forwards a BouncerSlabs wish to the store's dispatchWish, suspending until it returns.
 */
package com.yandex.passport.internal.ui.bouncer

import com.yandex.passport.internal.ui.bouncer.model.BouncerStore

internal suspend fun handleWish(model: BouncerStore, wish: BouncerSlabs) = model.dispatchWish(wish)
