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
import dimens.dpToFloat
import dimens.dpToPx
import app.ui.callbacks.ActionBase
import app.ui.callbacks.ContextHolder
import app.ui.callbacks.ParentAttachable
import layouts.ParentLayout
import slabs.SlabHolder

/**
 * Card slab whose size, margins, corner radius and bias are kept in layoutParams and animated
 * between states.
 */
internal class AlmeVoSlabLayout(
    activity: Activity,
    val slabProvider: AlmeVoSlothConfig
) : ActionBase(activity, 0) {

    val animationDuration: Long = 200L
    val layoutParams: AlmeVoViewState

    var animator: ValueAnimator? = null

    init {
        val cornerRadius = 20.dpToFloat()
        val marginH = 16.dpToPx()
        val marginV = 16.dpToPx()
        val height = 278.dpToPx()

        layoutParams = AlmeVoViewState(
            cornerRadius = cornerRadius,
            hMargins = marginH,
            vMargins = marginV,
            height = height,
            vBias = 3
        )
    }

    /**
     * Builds the root, attaches it to the parent when the holder supports it, and places the slab
     * view inside.
     */
    override fun createView(context: ContextHolder): View {

        val root = ParentLayout(wrapContext(0, context.ctx))

        (context as? ParentAttachable)?.addToParent(root)

        root.setBackgroundResource(R.drawable.passport_bg_almevo)

        root.invoke(slabView.view, ClearFrameLayoutAction)

        return root
    }

    /**
     * Pins the slab to the bottom centre with the stored height and margins, then clips it to its
     * outline so the corner radius shows.
     */
    override fun attachView(view: View) {
        val v = slabView.view
        (v.layoutParams as? FrameLayout.LayoutParams)?.let { lp ->
            lp.height = layoutParams.height
            lp.width = ViewGroup.LayoutParams.MATCH_PARENT
            lp.marginStart = layoutParams.hMargins
            lp.marginEnd = layoutParams.hMargins
            lp.topMargin = layoutParams.vMargins
            lp.bottomMargin = layoutParams.vMargins
            lp.gravity = Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL
            v.layoutParams = lp
        }
        with(slabView.view as FrameLayout) {
            clipToOutline = true
            outlineProvider = ClipOutlineProvider(1, this@AlmeVoSlabLayout)
            // The new layout params and outline only take effect after the layout and outline are
            // recomputed.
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
        // A stored height of 0 gives no start value to animate from, so the measured height of the
        // view is used instead.
        val startHeight =
            layoutParams.height.takeIf { it != 0 } ?: (slabView.view as FrameLayout).height

        val startState = layoutParams.copy(height = startHeight)
        val nextState = AlmeVoViewState(
            cornerRadius = cornerRadius ?: layoutParams.cornerRadius,
            hMargins = hMargins ?: layoutParams.hMargins,
            vMargins = vMargins ?: layoutParams.vMargins,
            // a height of 0 stretches the card to its parent
            height = if (height == 0) {
                ViewGroup.LayoutParams.MATCH_PARENT
            } else {
                // A null height keeps the current one; only an explicit 0 means match parent.
                height ?: layoutParams.height
            },
            vBias = when (vBias) {
                // A bias of 0 means "unchanged", so 0 itself can never be set through this call.
                0 -> layoutParams.vBias
                else -> vBias
            }
        )
        // A running animation is cancelled first so two animators never write to the same view.
        animator?.cancel()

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
     * A new holder is built on every read, so each access queries the current presenter.
     */
    val slabView: SlabHolder
        get() = SlabHolder(slabProvider.menu.value as SlothPresenter)

    companion object {

        // Interpolates between the bounds of the range by the given fraction.
        @JvmStatic
        fun lerpInt(range: IntRange, f: Float): Int {
            val start = range.first
            val end = range.last
            return if (start < end) {
                (start + (end - start) * f).toInt()
            } else {
                (start - (start - end) * f).toInt().let { if (it > end) it else end }
            }
        }
    }
}
