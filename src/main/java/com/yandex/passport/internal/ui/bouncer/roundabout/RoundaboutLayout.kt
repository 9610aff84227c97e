/*
 * Builds the roundabout screen's views in code and adds each one to the activity container in
 * declaration order: a list backed by the given adapter, a close button, an avatar holder and a
 * centered title. bind then ties these views' layout to an observed safeInsets flag, so their
 * paddings and the list's height change whenever that flag flips.
 */
package com.yandex.passport.internal.ui.bouncer.roundabout

import layouts.ActivityContainer
import layouts.ViewBinder
import widgets.AppCustomViewHolder
import android.app.Activity
import android.view.Gravity
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.updateLayoutParams
import androidx.recyclerview.widget.LinearLayoutManager
import com.yandex.passport.R
import dimens.DimenUtils.dp
import dimens.DimenUtils.dpFloat
import views.textColorRes
import views.topMargin

internal class RoundaboutLayout(
    activity: Activity,
    roundaboutAdapter: RoundaboutAdapter,
) : ActivityContainer(activity) {

    /**
     * The LinearLayoutManager uses its default vertical orientation, so adapter items stack from
     * top to bottom.
     */
    val list = ViewCreatorForRecyclerView {
        this.adapter = roundaboutAdapter
        layoutManager = LinearLayoutManager(context)
    }.addToParent()

    val closeButton = ImageView {
        contentDescription = text(R.string.passport_roundabout_close_button_description)
        imageResource = R.drawable.passport_roundabout_close
        backgroundResource = R.drawable.passport_roundabout_ripple_unbound
    }.addToParent()

    val avatar = AppCustomViewHolder(ViewCreatorForCustomView {}.addToParent())

    val title = TextView {
        id = R.id.title
        setText(R.string.passport_accounts_select_text_to_enter)
        textSize = 16.0f
        textColorRes = R.color.passport_roundabout_text_primary
        topMargin = dpFloat(1)
        gravity = Gravity.CENTER
        // Keeps the current top and bottom padding and only sets 24dp on the left and right.
        setPadding(dp(24), paddingTop, dp(24), paddingBottom)
    }.addToParent()

    override fun ViewBinder.bind() {
        // With safeInsets, all four sides get 8dp. Without it, only the left and right get 8dp and
        // the top and bottom are zero.
        observe(closeButton) { it.padding = if (it.safeInsets) Padding(dp(8), dp(8), dp(8), dp(8)) else Padding(dp(8), 0, dp(8), 0) }
        observe(avatar) { it.padding = if (it.safeInsets) Padding(dp(8), dp(8), dp(8), dp(8)) else Padding(dp(8), 0, dp(8), 0) }
        observe(title) { it.padding = Padding(dp(8), 0, dp(8), 0) }
        // With safeInsets, the list fills its parent and gets 8dp top and 16dp bottom padding.
        // Otherwise it wraps its content and has no padding.
        observe(list) { view, state ->
            view.updateLayoutParams { height = if (state.safeInsets) ViewGroup.LayoutParams.MATCH_PARENT else ViewGroup.LayoutParams.WRAP_CONTENT }
            view.padding = if (state.safeInsets) Padding(0, dp(8), 0, dp(16)) else Padding(0, 0, 0, 0)
        }
    }
}
