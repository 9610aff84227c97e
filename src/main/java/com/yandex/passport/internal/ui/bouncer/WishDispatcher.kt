/*
 * Queues bouncer effects onto a shared flow: sendWish logs the wish, tries a non-suspending emit,
 * and otherwise emits from a coroutine scope tied to the activity lifecycle.
 */
package com.yandex.passport.internal.ui.bouncer

import androidx.activity.ComponentActivity
import androidx.lifecycle.lifecycleScope
import com.yandex.passport.common.coroutine.CoroutineDispatchersHolder
import com.yandex.passport.internal.ui.bouncer.model.BouncerEffect
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch
import app.logging.PassportLog

class WishDispatcher internal constructor(
    activity: ComponentActivity,
) {
    internal val wishes = MutableSharedFlow<BouncerEffect>()

    private val scope = CoroutineDispatchersHolder.childScope(activity.lifecycleScope)

    fun sendWish(wish: BouncerEffect) {
        if (PassportLog.isEnabled()) {
            PassportLog.log(2, null, "new wish $wish")
        }
        // With the default zero replay and buffer, tryEmit fails whenever a subscriber is active,
        // so delivery then falls to a suspending emit.
        if (!wishes.tryEmit(wish)) {
            scope.launch { emitWish(wish) }
        }
    }
}
