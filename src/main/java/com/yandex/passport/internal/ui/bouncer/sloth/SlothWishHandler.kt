package com.yandex.passport.internal.ui.bouncer.sloth

import android.app.Activity

import com.yandex.passport.internal.ui.bouncer.WishDispatcher
import com.yandex.passport.internal.ui.bouncer.model.BouncerEffectImpl
import com.yandex.passport.sloth.ui.dependencies.ProgressEvent
import com.yandex.passport.sloth.ui.dependencies.ProgressListener

internal class SlothWishHandler(
    activity: Activity,
    private val wishSource: WishDispatcher
) : ProgressListener {

    /**
     * Turns progress events into bouncer effects: a cancel event cancels, an end event dispatches
     * a retry.
     */
    override fun onProgress(wish: ProgressEvent) {
        // The when is exhaustive over both events, so every event dispatches exactly one effect.
        wishSource.dispatch(
            when (wish) {
                ProgressEvent.CANCEL -> BouncerEffectImpl.cancel
                ProgressEvent.END -> BouncerEffectImpl.retry
            }
        )
    }


}
