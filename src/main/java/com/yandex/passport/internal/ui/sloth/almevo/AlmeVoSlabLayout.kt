/*
 * Builds a bottom-aligned card that hosts the sloth presenter's view inside a root layout, and
 * animates the card's geometry. createView creates the root, sets its background and calls
 * attachView. attachView copies style's height and margins into the card's FrameLayout params and
 * turns on outline clipping. animateLayout takes its start values from style and its target from
 * its arguments. It then cancels the previous animator and starts a new one whose listeners
 * receive both states.
 */
package com.yandex.passport.internal.ui.sloth.almevo

import android.animation.ValueAnimator
import android.app.Activity
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateDecelerateInterpolator
import android.widget.FrameLayout
import com.yandex.passport.R
import com.yandex.passport.internal.ui.common.web.ClipOutlineProvider
import com.yandex.passport.sloth.ui.SlothPresenter
import contexts.ContextUtils.wrapContext
import dimens.DimenUtils
import app.ui.callbacks.ActionBase
import app.ui.callbacks.ContextHolder
import app.ui.callbacks.ParentAttachable
import layouts.ParentLayout

/**
 * Card slab whose size, margins, corner radius and bias are kept in style and animated
 * between states.
 */
internal class AlmeVoSlabLayout(
    activity: Activity,
    val slabProvider: AlmeVoSlothConfig
) : ActionBase(activity, 0) {

    val animationDuration: Long = 200L
    /**
     * Current geometry of the card. attachView reads it, and animateLayout takes its start values
     * and fallbacks from it.
     */
    val style: AlmeVoViewState

    var animator: ValueAnimator? = null

    init {
        // Starting geometry: 20dp corners, 16dp margins on each side, 278dp height and vertical
        // bias 3, with sizes given in dp through DimenUtils.
        val cornerRadius = DimenUtils.dpFloat(20)
        val marginH = DimenUtils.dp(16)
        val marginV = DimenUtils.dp(16)
        val height = DimenUtils.dp(278)

        style = AlmeVoViewState(cornerRadius, marginH, marginV, height, 3)
    }

    override fun ContextHolder.createView(): View {

        val root = ParentLayout(wrapContext(0, ctx))

        (this as? ParentAttachable)?.addToParent(root)

        root.setBackgroundResource(R.drawable.passport_bg_almevo)

        root.invoke(slabView.ui.view) { ClearFrameLayoutAction(this as FrameLayout) }
        // The slab's size, margins and outline are applied once it is placed in the root.
        attachView(root)

        return root
    }

    fun attachView(view: View) {
        val v = slabView.ui.view
        (v.layoutParams as? FrameLayout.LayoutParams)?.let { lp ->
            lp.height = style.height
            // The card fills the width minus the side margins and sits at the bottom centre of the
            // root.
            lp.width = ViewGroup.LayoutParams.MATCH_PARENT
            lp.marginStart = style.hMargins
            lp.marginEnd = style.hMargins
            lp.topMargin = style.vMargins
            lp.bottomMargin = style.vMargins
            lp.gravity = Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL
            v.layoutParams = lp
        }
        with(slabView.ui.view as FrameLayout) {
            clipToOutline = true
            outlineProvider = ClipOutlineProvider(1, this@AlmeVoSlabLayout)
            requestLayout()
            invalidateOutline()
        }
    }

    fun animateLayout(
        cornerRadius: Float? = null,
        vMargins: Int? = null,
        hMargins: Int? = null,
        height: Int? = null,
        vBias: Int = 0,
    ) {
        // A stored height of 0 falls back to the view's measured height, so the animation starts
        // from what is on screen.
        val startHeight =
            style.height.takeIf { it != 0 } ?: (slabView.ui.view as FrameLayout).height

        val startState = AlmeVoViewState(style.cornerRadius, style.hMargins, style.vMargins, startHeight, style.vBias)
        // Each null argument keeps the current style value, and vBias 0 also means keep. Example:
        // animateLayout(height = 0) targets MATCH_PARENT and leaves every other value unchanged.
        val nextState = AlmeVoViewState(
            cornerRadius ?: style.cornerRadius,
            hMargins ?: style.hMargins,
            vMargins ?: style.vMargins,
            // a height of 0 stretches the card to its parent
            if (height == 0) {
                ViewGroup.LayoutParams.MATCH_PARENT
            } else {
                height ?: style.height
            },
            when (vBias) {
                0 -> style.vBias
                else -> vBias
            }
        )
        // Cancelling first stops a running animation from writing the card while this one runs.
        animator?.cancel()

        // With one value the animator runs from 0 to 1, and the update listener gets startState
        // and nextState alongside that progress.
        ValueAnimator.ofFloat(1f).apply {
            duration = animationDuration
            interpolator = AccelerateDecelerateInterpolator()
            addUpdateListener(AlmeVoAnimationListener(this@AlmeVoSlabLayout, startState, nextState))
            addListener(AlmeVoAnimatorListener(height, this@AlmeVoSlabLayout))
            start()
        }.also {
            animator = it
        }
    }

    /**
     * The card's presenter, built once by the config's lazy menu.
     */
    val slabView: SlothPresenter
        get() = slabProvider.menu as SlothPresenter

    companion object {

        // Interpolates between the bounds of the range by the given fraction.
        @JvmStatic
        fun lerpInt(range: IntRange, f: Float): Int {
            val start = range.first
            val end = range.last
            // start and end are the bounds as given, so IntRange(20, 0) works too. Ascending:
            // 0..100 at f 0.5 gives 50. Otherwise the value moves down and is clamped at end:
            // IntRange(20, 0) at 0.25 gives 15, and at 1.0 gives 0. toInt truncates toward zero.
            return if (start < end) {
                (start + (end - start) * f).toInt()
            } else {
                (start - (start - end) * f).toInt().let { if (it > end) it else end }
            }
        }
    }
}
