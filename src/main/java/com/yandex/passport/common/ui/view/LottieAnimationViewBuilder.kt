/*
 * A LottieAnimationView that plays once it is attached to a window and stops on detach. It returns
 * its own context as ctx, so ContextHolder builder extensions can be called on it.
 */
package com.yandex.passport.common.ui.view

import android.content.Context
import android.util.AttributeSet
import androidx.annotation.Keep
import com.airbnb.lottie.LottieAnimationView
import app.ui.callbacks.ContextHolder

@Keep
class LottieAnimationViewBuilder @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleRes: Int = 0) : LottieAnimationView(context, attrs, defStyleRes),
        ContextHolder {
    override val ctx: Context
        get() = context

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        playAnimation()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        clearAnimation()
        // cancelAnimation stops the Lottie playback started on attach.
        cancelAnimation()
    }
}
