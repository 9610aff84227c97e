package com.yandex.passport.internal.ui.bouncer.roundabout.items

import android.app.Activity
import android.view.ViewGroup
import android.widget.FrameLayout
import com.yandex.passport.R
import com.yandex.passport.internal.ui.bouncer.WishDispatcher
import dimens.DimenUtils
import itemview.ItemViewBase
import viewext.launchSuspend

class RoundaboutItemDelegate(activity: Activity, val wishSource: WishDispatcher) : ItemViewBase() {
    val ui: RoundaboutWidgetHolder = RoundaboutWidgetHolder(activity)

    override fun getViewHolder() = ui

    override fun FrameLayout.createLayoutParams(): ViewGroup.LayoutParams {
        // Existing margin params are reused and mutated. Otherwise new MATCH_PARENT × WRAP_CONTENT
        // params are made, and 24dp margins go on every side either way.
        return layoutParams.let {
            (it as? ViewGroup.MarginLayoutParams ?: ViewGroup.MarginLayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT
            )).apply {
                DimenUtils.dp(24).let { setMargins(it, it, it, it) }
            }
        }
    }

    override suspend fun bind(binding: EmptyItem) {
        val ui = this.ui
        // The click action is attached to the text view before the accessibility text is set.
        launchSuspend(ui.textView, RoundaboutItemClickAction(this, null))
        val description = ui.ctx.resources.getString(R.string.passport_recyclerview_item_description)
        val textView = ui.textView
        // The description reads "<text>. <item description>." It uses the text present at bind
        // time, so later text changes do not update it.
        textView.contentDescription = "${textView.text}. $description."
    }
}
