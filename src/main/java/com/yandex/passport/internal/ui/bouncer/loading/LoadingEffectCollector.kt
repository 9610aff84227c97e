package com.yandex.passport.internal.ui.bouncer.loading

import com.yandex.passport.internal.ui.bouncer.model.BouncerEffectImpl
import com.yandex.passport.sloth.ui.ConnectionStatus
import kotlinx.coroutines.flow.SharedFlow

/**
 * Forwards the network state to the presenter: once the connection is back, the presenter's wish
 * source gets a retry. Collecting a SharedFlow never completes, hence the Nothing return type.
 */
internal class LoadingEffectCollector(
    private val flow: SharedFlow<*>,
    private val binder: LoadingPresenter
) {
    suspend operator fun invoke(): Nothing = flow.collect { event ->
        if (event == ConnectionStatus.CONNECTED) {
            binder.wishSource.sendWish(BouncerEffectImpl.retry)
        }
    }
}
