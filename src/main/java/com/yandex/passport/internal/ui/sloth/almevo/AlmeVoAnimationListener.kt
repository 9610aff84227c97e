/*
 * Animates a slab view from one AlmeVoViewState to another as a ValueAnimator runs. On each update
 * it reads the animated value as a fraction and derives corner radius, margins, height and
 * vertical bias between the start and end states. It writes these into the owner's style object in
 * place, then applies them to the view's FrameLayout params. It then requests layout and outline
 * invalidation.
 */
package com.yandex.passport.internal.ui.sloth.almevo

import android.animation.ValueAnimator
import android.view.Gravity
import android.widget.FrameLayout
import helpers.BooleanToStringHelper

internal class AlmeVoAnimationListener(
    owner: AlmeVoSlabLayout,
    startState: AlmeVoViewState,
    endState: AlmeVoViewState
) : ValueAnimator.AnimatorUpdateListener {

    val endState: AlmeVoViewState = endState
    val owner: AlmeVoSlabLayout = owner
    val startState: AlmeVoViewState = startState

    override fun onAnimationUpdate(animator: ValueAnimator) {
        // An unchecked cast, so the animator must emit Float values; anything else, including
        // null, throws here.
        val fraction: Float = animator.animatedValue as Float
        val cornerRadius: Float = if (startState.cornerRadius < endState.cornerRadius) {
            BooleanToStringHelper.linearStep(
                endState.cornerRadius,
                startState.cornerRadius,
                fraction,
                startState.cornerRadius
            )
        } else {
            // Moves linearly from start to end, e.g. start 16, end 8, fraction 0.25 gives 16 - 8 *
            // 0.25 = 14; equal radii stay constant.
            startState.cornerRadius - (startState.cornerRadius - endState.cornerRadius) * fraction
        }
        val hMargins = AlmeVoSlabLayout.lerpInt(IntRange(startState.hMargins, endState.hMargins), fraction)
        val vMargins = AlmeVoSlabLayout.lerpInt(IntRange(startState.vMargins, endState.vMargins), fraction)
        val height = AlmeVoSlabLayout.lerpInt(IntRange(startState.height, endState.height), fraction)
        // Bias cannot be blended, so it flips at the midpoint: fraction 0.49 keeps the start bias,
        // 0.5 takes the end bias.
        val biasState: AlmeVoViewState = if (fraction < 0.5f) {
            startState
        } else {
            endState
        }
        val vBias = biasState.vBias

        // Keep the owner's current state in sync with the interpolated values
        val currentState = owner.style
        // The owner's style is shared and mutated in place, so readers of it see the latest
        // frame's values.
        currentState.cornerRadius = cornerRadius
        currentState.vMargins = vMargins
        currentState.hMargins = hMargins
        currentState.height = height
        currentState.vBias = vBias

        val view = owner.slabView.ui.view
        // If the view is not in a FrameLayout, the size, margin and gravity updates are skipped,
        // but relayout below still runs.
        val frameParams = view.layoutParams as? FrameLayout.LayoutParams
        frameParams?.let { params ->
            params.height = height
            params.width = FrameLayout.LayoutParams.MATCH_PARENT
            params.marginStart = hMargins
            params.marginEnd = hMargins

            params.topMargin = vMargins
            params.bottomMargin = vMargins

            params.gravity = when (vBias) {
                // vBias 1 is top, 2 centre, 3 bottom.
                1 -> Gravity.CENTER_HORIZONTAL or Gravity.TOP
                2 -> Gravity.CENTER
                else -> Gravity.CENTER_HORIZONTAL or Gravity.BOTTOM
            }

            // Reassigning the params tells the view that they changed.
            view.layoutParams = params
        }
        owner.slabView.ui.view.requestLayout()
        owner.slabView.ui.view.invalidateOutline()
    }
}
