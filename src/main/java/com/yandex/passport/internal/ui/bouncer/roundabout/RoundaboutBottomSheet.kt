package com.yandex.passport.internal.ui.bouncer.roundabout

import android.app.Activity
import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import app.ui.callbacks.ItemHolder
import com.google.android.material.bottomsheet.BottomSheetBehavior
import custom.AppCustomView
import slab.CustomViewHolder

/**
 * The roundabout shown as a bottom sheet: the slot for the inner slab sits in a sheet at the
 * bottom of the screen, over the space around it (a tap there goes back, see
 * BouncerRoundaboutController). The sheet starts hidden until the controller expands it.
 */
internal class RoundaboutBottomSheet(activity: Activity) : ItemHolder<CoordinatorLayout> {

    /** The space around the sheet. */
    val outside = View(activity)

    val slabHolder = CustomViewHolder(AppCustomView(activity))

    val behavior = BottomSheetBehavior<FrameLayout>().apply {
        isHideable = true
        state = BottomSheetBehavior.STATE_HIDDEN
    }

    private val sheet = FrameLayout(activity).apply {
        addView(slabHolder.view, FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
    }

    override val view = CoordinatorLayout(activity).apply {
        addView(outside, CoordinatorLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
        addView(
            sheet,
            CoordinatorLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                .also { it.behavior = this@RoundaboutBottomSheet.behavior }
        )
    }

    override val ctx: Context
        get() = view.context
}
