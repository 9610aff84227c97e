package com.yandex.passport.internal.ui.bouncer.roundabout

import android.app.Activity
import android.widget.ImageView
import com.yandex.passport.api.AccountResult
import com.yandex.passport.common.resources.DrawableResolver
import app.ui.callbacks.ItemHolder
import app.support.AppUtils
import ui.BindableViewSlot
import ui.ContinuationCallback
import ui.ImageViewHolder

/**
 * Slot that shows an image resolved from an AccountResult icon.
 */
internal class AccountLogoHolder(activity: Activity) : BindableViewSlot() {
    val imageView = ImageViewHolder(activity, 2)

    override fun holder(): ItemHolder = this.imageView

    /**
     * data must be an AccountResult, or the cast throws. The icon is resolved against the
     * application context rather than the activity.
     */
    override fun bind(data: Any, callback: ContinuationCallback): Any {
        data as AccountResult
        val logoDrawable = DrawableResolver.resolve(data.icon, AppUtils.getAppContext())
        (this.imageView.getView() as ImageView).setImageDrawable(logoDrawable)
        // Binding finishes synchronously, so callback is never used.
        return Unit
    }
}
