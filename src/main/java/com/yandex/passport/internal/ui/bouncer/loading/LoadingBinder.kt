/*
 * Binds a LoadingState to a loading screen. Each bind matches the back button's visibility to the
 * state's canCancel flag and fades the button in when it appears. It also wires the button's click
 * to send a cancel wish, and fades in the whole root view only on the first bind after creation or
 * recycling.
 */
package com.yandex.passport.internal.ui.bouncer.loading

import com.yandex.passport.internal.ui.bouncer.model.BouncerEffectImpl
import android.view.View
import com.yandex.passport.internal.ui.bouncer.WishDispatcher
import com.yandex.passport.internal.ui.bouncer.model.LoadingState
import effects.ViewEffects
import app.logging.PassportLog
import slab.ContinuationCallback
import slab.ItemViewBase

abstract class LoadingBinder(
    val wishSource: WishDispatcher
) : ItemViewBase<LoadingState>() {
    abstract val targetView: LoadingView

    /**
     * Cleared by onRecycle, so a recycled holder fades its root in again on the next bind.
     */
    private var initialized: Boolean = false

    override fun onRecycle() {
        super.onRecycle()
        initialized = false
    }

    override fun onBind(model: LoadingState, callback: ContinuationCallback): Any {
        if (PassportLog.logger.isEnabled()) {
            PassportLog.log(2, null, 8, "$this.performBind($model)")
        }
        val view = targetView
        val backButton = (view as LoadingView2).backButton
        val isVisible = backButton.visibility == View.VISIBLE
        val canCancel = model.canCancel
        if (isVisible != canCancel) {
            backButton.visibility = if (canCancel) View.VISIBLE else View.GONE
            if (backButton.visibility == View.VISIBLE) {
                // Reset to 0 so the fade-in starts from transparent.
                backButton.alpha = 0f
                ViewEffects.fadeIn(backButton)
            }
        }
        backButton.setOnClickListener {
            wishSource.sendWish(BouncerEffectImpl.cancel)
        }
        if (!initialized) {
            ViewEffects.fadeIn(view.rootView)
            initialized = true
        }
        return Unit
    }
}
