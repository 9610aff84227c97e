/*
 * Adapts an AddAccountItem into a list item. It supplies layout params with equal margins for the
 * item view. On bind, it makes the title send the start wish through the WishDispatcher and sets
 * the title's spoken description.
 */
package com.yandex.passport.internal.ui.bouncer.roundabout.items

import android.app.Activity
import android.view.ViewGroup
import android.view.View
import com.yandex.passport.internal.ui.bouncer.model.BouncerEffectImpl
import com.yandex.passport.R
import com.yandex.passport.internal.ui.bouncer.WishDispatcher
import dimens.DimenUtils
import adapters.ItemViewBase

class RoundaboutItemDelegate(activity: Activity, val wishSource: WishDispatcher) : ItemViewBase<EmptyItem, View>() {
    val ui: AddAccountItem = AddAccountItem(activity)

    override fun itemHolder() = ui

    override fun createLayoutParams(view: View): ViewGroup.LayoutParams {
        // Existing MarginLayoutParams are reused and changed in place. Null or non-margin params
        // are replaced by MATCH_PARENT by WRAP_CONTENT params. Either way, all four margins become
        // 24 dp.
        return view.layoutParams.let {
            (it as? ViewGroup.MarginLayoutParams ?: ViewGroup.MarginLayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT
            )).apply {
                DimenUtils.dp(24).let { setMargins(it, it, it, it) }
            }
        }
    }

    /**
     * The EmptyItem argument is not read. Each bind replaces the title's click listener and
     * rebuilds its content description from the text at that moment; text "A" with description "B"
     * gives "A. B.".
     */
    override suspend fun bind(binding: EmptyItem) {
        val ui = this.ui
        ui.titleView.setOnClickListener { wishSource.sendWish(BouncerEffectImpl.start) }
        val description = ui.ctx.resources.getString(R.string.passport_recyclerview_item_description)
        val textView = ui.titleView
        textView.contentDescription = "${textView.text}. $description."
    }
}
