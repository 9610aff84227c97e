/*
 * Suspending emit of a wish, used by sendWish when tryEmit fails.
 */
package com.yandex.passport.internal.ui.bouncer

import com.yandex.passport.internal.ui.bouncer.model.BouncerEffect

internal suspend fun WishDispatcher.emitWish(wish: BouncerEffect) = wishes.emit(wish)
