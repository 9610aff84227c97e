package com.yandex.passport.internal.ui.bouncer.sloth

import android.app.Activity

import com.yandex.passport.internal.ui.bouncer.WishDispatcher
import com.yandex.passport.internal.ui.bouncer.model.BouncerEffectImpl
import com.yandex.passport.sloth.ui.dependencies.ProgressListener

internal class SlothWishHandler(
    activity: Activity,
    private val wishSource: WishDispatcher
) : ProgressListener {

    /**
     * Turns the page's wishes into bouncer effects: a cancel (wish 2) cancels, a back (wish 1)
     * dispatches a retry; a wish is counted from 1 as ReportingWishHandler names them.
     */
    override fun onProgress(wish: Int) {
        wishSource.sendWish(
            when (wish) {
                2 -> BouncerEffectImpl.cancel
                1 -> BouncerEffectImpl.retry
                else -> return
            }
        )
    }


}
