package com.yandex.passport.internal.ui.bouncer.roundabout

import android.app.Activity
import android.widget.ImageView
import androidx.appcompat.content.res.AppCompatResources
import com.yandex.passport.api.CustomBranding
import app.ui.callbacks.ItemHolder
import slab.ContinuationCallback
import slab.CustomViewHolder
import slab.ItemViewBase
import kotlin.coroutines.Continuation
import kotlin.coroutines.EmptyCoroutineContext

/**
 * Slot that shows the host's logo, an image resolved from a CustomBranding icon.
 */
internal class AccountLogoHolder(activity: Activity) : ItemViewBase<Any?>() {
    val imageView = CustomViewHolder(ImageView(activity))

    override fun itemHolder(): ItemHolder<*> = this.imageView

    /** Binds the branding before the slab is shown (LogoSlabBinder's custom branding). */
    fun bindBranding(branding: CustomBranding) {
        onBind(branding, Continuation(EmptyCoroutineContext) { })
    }

    /**
     * data must be a CustomBranding, or the cast throws. The icon is resolved against the image
     * view's own context.
     */
    override fun onBind(model: Any?, callback: ContinuationCallback): Any {
        val data = model as CustomBranding
        val view = this.imageView.view as ImageView
        val logoDrawable = AppCompatResources.getDrawable(view.context, data.icon)
        view.setImageDrawable(logoDrawable)
        // Binding finishes synchronously, so callback is never used.
        return Unit
    }
}
